/*
 * Groups a sport's league, identified by id, with its pre-match events.
 */
package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableList

data class League(
    val id: LeagueId,
    val sportId: SportId,
    val name: String,
    val events: ImmutableList<PreMatch>
)
