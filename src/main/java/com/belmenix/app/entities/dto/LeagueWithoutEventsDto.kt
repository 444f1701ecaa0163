/*
 * Flat league record with sport id and plain string name, all nullable.
 */
package com.belmenix.app.entities.dto

data class LeagueWithoutEventsDto(
    val id: Int?,
    val sportId: Int?,
    val name: String?
)
