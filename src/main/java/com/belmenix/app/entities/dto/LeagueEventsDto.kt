/*
 * Pairs league metadata with that league's live events; neither part may be null.
 */
package com.belmenix.app.entities.dto

data class LeagueEventsDto(
    val info: LeagueMetaDto,
    val events: List<LiveEventDto>
)
