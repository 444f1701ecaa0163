/*
 * Bundles feature switches, a maximum bet count and an optional current special event.
 */
package com.belmenix.app.entities.domain

data class Features(
    val chipsWallet: Boolean,
    val showVerificationLink: Boolean,
    val maxBetCount: Int,
    val currentSpecialEvent: SpecialEvent?,
    val showHeaderPlayerProtection: Boolean,
)
