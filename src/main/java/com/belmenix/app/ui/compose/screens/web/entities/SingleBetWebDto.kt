package com.belmenix.app.ui.compose.screens.web.entities

/**
 * One single bet of a submitted slip: the outcome it is placed on (matched against the betpool's
 * outcomeId) and its stake.
 */
data class SingleBetWebDto(
    val outcomeId: Int,
    val stake: Double
)
