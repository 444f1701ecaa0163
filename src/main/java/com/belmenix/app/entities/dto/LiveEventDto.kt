/*
 * Holds one live event's fields, where only the id and prematch id are non-nullable and everything
 * else may be absent. Nested types carry status, league, sport, main market and scores.
 */
package com.belmenix.app.entities.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.time.Instant

/**
 * Jackson skips unknown JSON keys instead of failing, so extra payload fields are dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LiveEventDto(
    val id: Int,
    val prematchId: Int,
    val brid: Int?,
    val isLive: Boolean?,
    val isContest: Boolean?,
    val name: NameDto?,
    val visible: Boolean?,
    val status: StatusDto?,
    val league: LeagueMetaDto?,
    val sport: SportLiveEventDto?,
    val marketCount: Int?,
    val start: String?,
    val startTime: Instant?,
    val mainMarket: MainMarketLiveEventDto?,
    val gameTime: String?,
    val scores: List<ScoreDto>?,
    val streamAvailable: Boolean?,
    val tabCountries: List<String>?,
    val visualizationEnabled: Boolean?,
    val visualizationSource: String?
)
