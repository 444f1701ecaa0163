package com.belmenix.app.entities.dto

/**
 * Both fields are non-null, so missing leagues must come as an empty list.
 */
data class SportGroupDto(
    val info: SportLiveEventDto,      // Spor bilgisi
    val leagues: List<LeagueEventsDto> // Bu spora ait ligler
)
