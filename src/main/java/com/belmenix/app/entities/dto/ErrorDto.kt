/*
 * Error payload read by Jackson; every field may be null.
 */
package com.belmenix.app.entities.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown JSON properties are skipped, not rejected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ErrorDto(
    val reason: String?,
    val title: String?,
    val message: String?,
    val location: String?,
    val buttonText: String?,
    val isSessionTimeout: Boolean?,
    val errorMessage: String?
)
