/*
 * Request body with a single flag, all, whose Kotlin constructor default is true.
 */
package com.belmenix.app.entities.dto

data class ClearJalvedorRequestDto(
    val all: Boolean = true
)
