/*
 * Parameters for a league screen, holding the league as an Int under JSON key leagueId, converted
 * to and from LeagueId.
 */
package com.belmenix.app.nav.params.concrete

import com.fasterxml.jackson.annotation.JsonProperty
import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.nav.params.RouteParam

import kotlinx.parcelize.Parcelize

@Parcelize
data class LeagueScreenParams(
	@JsonProperty("leagueId")
	val leagueIdInt: Int
) : RouteParam {

	/**
	 * Recomputed from the Int on each access.
	 */
	val leagueId: LeagueId
		get() = LeagueId.ofInt(leagueIdInt)
}

fun LeagueScreenParams(leagueId: LeagueId) = LeagueScreenParams(
	leagueIdInt = leagueId.toInt()
)
