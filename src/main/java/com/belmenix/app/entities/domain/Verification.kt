/*
 * Holds identity verification status, an optional verification URL and optional remaining days.
 */
package com.belmenix.app.entities.domain

data class Verification(
    val isVerified: Boolean,
    val isIdCardExpired: Boolean,
    val verificationUrl: String?,
    val remainingDays: Int?
) {
    companion object {
        /**
         * Not verified, not expired, and with no URL or day count.
         */
        val Empty = Verification(false, false, null, null)
    }
}
