/*
 * Holds a player's last login, losses accumulated over twelve months, and daily, weekly and
 * monthly limits, plus exclusion flags; excludedUntil is the only nullable field.
 */
package com.belmenix.app.entities.dto

import java.time.Instant

data class LastTransactionsInfoSwedenDto(
    val lastLogin: Instant,
    val accumulatedLosses12Months: Double,
    val dailyLimit: Double,
    val weeklyLimit: Double,
    val monthlyLimit: Double,
    val isExcluded: Boolean,
    val isPermanentExclusion: Boolean,
    val excludedUntil: Instant?
)
