/*
 * Holds a boosted bet offer in which every field, including the nested MarketDto, is nullable.
 */
package com.belmenix.app.entities.dto

data class OddsBoostBetDto(
    val sportId: Int?,
    val eventId: Int?,
    val leagueId: Int?,
    val name: String?,
    val description: String?,
    val tip: String?,
    val oldOdd: Double?,
    val boostOdd: Double?,
    val market: MarketDto?,
    val backgroundId: String?
)
