/*
 * Carries one bet's outcome, event and market ids with their names and tip, plus its amount and
 * odd, and flags for expired, locked, live or changed odd.
 */
package com.belmenix.app.entities.dto

data class SingleBetDto(
    val kosId: Int,
    val outcomeId: Int,
    val eventId: Int,
    val marketId: Int,

    val eventName: String,
    val name: String,
    val marketName: String,
    val tip: String,

    val isExpired: Boolean,
    val isLocked: Boolean,
    val isLive: Boolean,

    val amount: Double,
    val odd: Double,
    val oddHasChanged: Boolean,
)
