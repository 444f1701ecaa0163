/*
 * Wraps one required html string; data class equality compares only that string.
 */
package com.belmenix.app.entities.dto

data class TextItemDto(
    val html: String
)
