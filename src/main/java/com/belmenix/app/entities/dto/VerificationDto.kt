/*
 * Carries verification status, an id card expiry flag, a verification url and remaining days; all
 * nullable.
 */
package com.belmenix.app.entities.dto

data class VerificationDto(
  val isVerified: Boolean?,
  val isIdCardExpired: Boolean?,
  val verificationUrl: String?,
  val remainingVerificationDays: Int?
)
