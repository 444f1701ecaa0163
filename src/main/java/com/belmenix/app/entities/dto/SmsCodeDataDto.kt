package com.belmenix.app.entities.dto

/**
 * Carries only the code, which is non-null and required at construction.
 */
data class SmsCodeDataDto(
    /**
     * The SMS verification code
     */
    val smsCode: String
)
