/*
 * Describes a league by id, name and sort order, and Empty supplies a placeholder built from
 * LeagueId.Empty.
 */
package com.belmenix.app.entities.domain

import androidx.compose.runtime.Stable

data class LeagueMeta(
    val id: LeagueId,
    val name: String,
    val order: Int,
) {
    companion object {
        @Stable
        val Empty = LeagueMeta(
            id = LeagueId.Empty,
            name = "",
            order = 0,
        )
    }
}
