/*
 * Holds a submitted slip's bets; betSum adds the singles, one for a present combi, and any system
 * entries, e.g. 2 + 1 + 0 = 3.
 */
package com.belmenix.app.ui.compose.screens.web.entities

data class JalveDorSubmittedWebDto(
    val betpool: List<BetPoolEventWebDto>,
    val single: List<SingleBetWebDto>,
    val combi: CombiBetWebDto?,
    val system: List<Any>?
) {

    fun betSum(): Int {
        return single.size.plus(if (combi != null) 1 else 0) + (system?.size ?: 0)
    }
}
