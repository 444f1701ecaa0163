/*
 * Carries a non-null league list plus an optional map from integer keys to lists of odds-boost
 * bets.
 */
package com.belmenix.app.entities.dto

data class LeagueListDto(
    val leagues: List<LeagueDto>,
    val oddsBoostBets: Map<Int, List<OddsBoostBetDto>>?
)
