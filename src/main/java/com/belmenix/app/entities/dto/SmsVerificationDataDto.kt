/*
 * Holds a code-sent message, while mobile number and generated code may be null.
 */
package com.belmenix.app.entities.dto

data class SmsVerificationDataDto(
    val codeSentMessage: String,
    val mobileNumber: String?,
    val generatedCode: String?
    )
