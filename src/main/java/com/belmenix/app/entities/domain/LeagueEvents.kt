/*
 * Bundles a league's metadata with its immutable event list for Compose.
 */
package com.belmenix.app.entities.domain

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableList

@Stable
data class LeagueEvents(
    val leagueMeta: LeagueMeta,
    val events: ImmutableList<EventItemData>,
)
