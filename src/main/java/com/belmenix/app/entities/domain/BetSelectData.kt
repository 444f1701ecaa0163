/*
 * Bundles game, market, outcome, sport and league identifiers and the live flag of one selection.
 */
package com.belmenix.app.entities.domain

data class BetSelectData(
    val gameId: EventId,
    val isLive: Boolean,
    val outcomeId: Int,
    val marketId: Int,
    val sportId: SportId,
    val leagueId: LeagueId,
)
