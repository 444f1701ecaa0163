/*
 * Feature settings where only chipsWallet and showVerificationLink are non-nullable.
 */
package com.belmenix.app.entities.dto

data class FeaturesDto(
    val chipsWallet: Boolean,
    val showVerificationLink: Boolean,
    val maxBetCount: Int?,
    val currentSpecialEvent: SpecialEventDto?,
    val showHeaderPlayerProtection: Boolean?
)
