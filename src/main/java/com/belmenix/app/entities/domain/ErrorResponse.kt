/*
 * Carries error details, and every field, isSessionTimeout included, is nullable and may be
 * absent.
 */
package com.belmenix.app.entities.domain

data class ErrorResponse(
    val reason: String?,
    val title: String?,
    val message: String?,
    val location: String?,
    val buttonText: String?,
    val isSessionTimeout: Boolean?,
    val errorMessage: String?,
)
