/*
 * Groups the selected sport id, details for each sport keyed by id, and a list of leagues into one
 * immutable value.
 */
package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

data class GamesToday(
    val selectedSportId: SportId,
    val sports: ImmutableMap<SportId, SportDetails>,
    val leagues: ImmutableList<League>,
)
