/*
 * Holds a login reply; every field is nullable, so any of them may be absent.
 */
package com.belmenix.app.entities.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Jackson skips JSON properties with no matching field instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LoginResponseDto(
    val accountCulture: String?,
    val accountData: AccountDataDto?,
    val redirectUrl: String?,
    val status: String?,
    val isLicenseViolation: Boolean?,
    val urlForLicense: String?,
    val errorMessages: List<String>?,
    val mustCompleteRegistration: Boolean?,
    val registrationUrl: String?,
    val userSession: IwSessionDto?
)
