/*
 * Holds one boosted bet on an event, with its market and its odds before and after the boost.
 */
package com.belmenix.app.entities.domain

class OddsBoostBet(
    val sportId: SportId,
    val eventId: Int,
    val leagueId: LeagueId,
    val name: String,
    val description: String,
    val tip: String,
    val oldOdd: Double,
    val boostOdd: Double,
    val market: Market,
    val backgroundId: SportBackgroundId
)
