/*
 * Sport details together with each league's events, keyed by LeagueId.
 */
package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableMap

data class SportDetailsWithLeagueEvents(
    val sportDetails: SportDetails,
    val leagueEvents: ImmutableMap<LeagueId, LeagueEvents>,
)
