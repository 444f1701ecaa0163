/*
 * Describes one outcome: id, tip, name and odd are required, while display text and grid position
 * are optional.
 */
package com.belmenix.app.entities.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown JSON properties are ignored instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OutcomeDto (
    val id: Int,
    val tip: String,
    val name: String,
    val odd: Double,
    val formattedOdd: String?,
    val tipText: String?,
    val row: Int?,
    val column: Int?,
    val locked: Boolean = false
)
