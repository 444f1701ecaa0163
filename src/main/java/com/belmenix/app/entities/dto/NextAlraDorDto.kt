/*
 * Carries one required Long value, alraDorIn, with no nullable fields or defaults.
 */
package com.belmenix.app.entities.dto

data class NextAlraDorDto(
    val alraDorIn: Long
)
