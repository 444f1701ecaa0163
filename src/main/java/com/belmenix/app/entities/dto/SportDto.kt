/*
 * Holds a sport's id, name and event count, all non-null.
 */
package com.belmenix.app.entities.dto

data class SportDto(
    val id: Int,
    val name: String,
    val eventCount: Int,
)
