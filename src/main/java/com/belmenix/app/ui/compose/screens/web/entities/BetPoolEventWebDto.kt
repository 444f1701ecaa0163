/*
 * Identifies one bet-pool selection by three integer ids: event, market and outcome.
 */
package com.belmenix.app.ui.compose.screens.web.entities

data class BetPoolEventWebDto(
    val eventId: Int,
    val marketId: Int,
    val outcomeId: Int
)
