/*
 * Carries bet settings, where the default stake may be null.
 */
package com.belmenix.app.entities.dto

data class BetSettingsDto(
    val defaultStake: Double?
)
