/*
 * Holds an SMS verify result in which every field, including nested errors and verification data,
 * is nullable.
 */
package com.belmenix.app.entities.dto

data class SmsVerifyResultDataDto(
    val successMessage: String?,
    val hasValidationErrors: Boolean?,
    val errors: List<ValidationErrorModelDto>?,
    val smsVerificationRequired: Boolean?,
    val smsVerificationData: SmsVerificationDataDto?
    )
