/*
 * Carries a league's id, ordering value and nested name, all nullable.
 */
package com.belmenix.app.entities.dto

data class LeagueMetaDto(
    val id: Int?,
    val order: Int?,
    val name: NameDto?
)
