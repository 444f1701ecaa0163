/*
 * Describes one league by id, sport id and name with its pre-match events; every field may be
 * null.
 */
package com.belmenix.app.entities.dto

data class LeagueDto(
    val id: Int?,
    val sportId: Int?,
    val name: String?,
    val events: List<PreMatchDto>?
)
