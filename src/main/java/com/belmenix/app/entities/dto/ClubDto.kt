/*
 * Holds an optional enabled flag and a points value kept as a nullable string.
 */
package com.belmenix.app.entities.dto

data class ClubDto(
    val enabled: Boolean?,
    val points: String?
)
