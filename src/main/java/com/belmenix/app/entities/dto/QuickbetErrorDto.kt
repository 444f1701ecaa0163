/*
 * Carries an integer error code, its message and a nullable info URL.
 */
package com.belmenix.app.entities.dto

data class QuickbetErrorDto(
    val error: Int,
    val message: String,
    val errorInfoUrl: String?,
)
