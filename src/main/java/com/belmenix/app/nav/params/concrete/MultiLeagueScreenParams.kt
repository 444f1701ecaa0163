/*
 * Parameters for a multi-league screen: league ids stored as an Int set under JSON key leagueIds,
 * read back as an immutable LeagueId set.
 */
package com.belmenix.app.nav.params.concrete

import com.fasterxml.jackson.annotation.JsonProperty
import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.nav.params.RouteParam

import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableSet

import kotlinx.parcelize.Parcelize

@Parcelize
data class MultiLeagueScreenParams(
	@JsonProperty("leagueIds")
	val leagueIdInts: Set<Int>
) : RouteParam {

	init {
		// must hold at least two leagues
		require(leagueIdInts.size > 1)
	}

	val leagueIds: ImmutableSet<LeagueId>
		get() = leagueIdInts.map { LeagueId.ofInt(it) }.toImmutableSet()
}

/**
 * Duplicate ids collapse in the LinkedHashSet, which keeps first-seen order, so input [5, 5]
 * leaves one id and init throws.
 */
fun MultiLeagueScreenParams(leagueIds: Collection<LeagueId>) = MultiLeagueScreenParams(
	leagueIdInts = leagueIds.mapTo(LinkedHashSet(leagueIds.size)) { it.toInt() }
)
