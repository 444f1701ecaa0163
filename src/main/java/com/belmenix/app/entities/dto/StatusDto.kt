/*
 * Pairs a numeric status id with its text as an immutable value.
 */
package com.belmenix.app.entities.dto

data class StatusDto(
    val id: Int,
    val text: String
)
