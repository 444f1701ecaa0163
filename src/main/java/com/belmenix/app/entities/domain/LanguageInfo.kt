package com.belmenix.app.entities.domain

/**
 * Language entry with its display name, culture name and optional flag.
 */
data class LanguageInfo(
    val displayName: String,
    /** Culture identifier, e.g. `en-EN`. */
    val cultureName: String,
    val flag: String?,
)
