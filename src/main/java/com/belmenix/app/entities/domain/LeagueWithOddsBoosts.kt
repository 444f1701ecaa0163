/*
 * Pairs a league with an immutable list of odds boost bets.
 */
package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableList

data class LeagueWithOddsBoosts(
    val league: League,
    val oddsBoostBets: ImmutableList<OddsBoostBet>,
)
