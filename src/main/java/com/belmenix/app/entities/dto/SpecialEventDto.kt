/*
 * Pairs an optional integer type with an optional URL string.
 */
package com.belmenix.app.entities.dto

data class SpecialEventDto(
    val type: Int?,
    val specialEventUrl: String?
)
