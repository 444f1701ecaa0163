/*
 * Groups one league's pre-match events and odds-boost bets under their sport and league.
 */
package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableList

data class EventsByLeague(
    val sport: Sport,
    val league: LeagueWithoutEvents,
    val events: ImmutableList<PreMatch>,
    val oddsBoostBet: ImmutableList<OddsBoostBet>
)
