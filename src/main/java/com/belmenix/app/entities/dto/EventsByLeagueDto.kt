/*
 * Pairs a sport and league with their events and boosted bets.
 */
package com.belmenix.app.entities.dto

data class EventsByLeagueDto(
    val sport: SportDto?,
    val league: LeagueWithoutEventsDto?,
    val events: MutableList<PreMatchDto>?,
    val oddsBoostBets: MutableList<OddsBoostBetDto>?
)
