/*
 * Carries a language's display name, culture name and flag text as an immutable value.
 */
package com.belmenix.app.entities.dto

data class LanguageInfoDto(
    val displayName: String,
    val cultureName: String,
    val flag: String,
)
