/*
 * Result of an SMS verification request: optional success text and validation flag, the list of
 * errors, and whether SMS verification is still required with its data.
 */
package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableList

class SmsVerificationResultData(
    val successMessage: String?,
    val hasValidationErrors: Boolean?,
    val errors: ImmutableList<ValidationErrorModel>,
    val smsVerificationRequired: Boolean,
    val smsVerificationData: SmsVerificationData?,
)
