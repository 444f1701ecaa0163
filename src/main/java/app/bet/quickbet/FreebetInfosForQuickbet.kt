/*
 * Holds the quickbet's freebet list and the selected bonus id. The no-argument form starts with an
 * empty list and no selection.
 */
package app.bet.quickbet

import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.ImmutableList

data class FreebetInfosForQuickbet(
    val freebets: ImmutableList<QuickFreeBet>,
    val selectedFreebetBonusId: Int?,
) {
    constructor(): this(
        freebets = emptyList<QuickFreeBet>().toImmutableList(),
        selectedFreebetBonusId = null,
    )
}
