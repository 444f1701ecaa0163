/*
 * Models one search hit as a sealed family of variants sharing a sport id and display name; a
 * match adds its event id and live-bet flag, a league adds its league id.
 */
package com.belmenix.app.entities.domain

sealed class SearchResult {
    /**
     * Each concrete variant must override these, so callers read sport and name without checking
     * the subtype.
     */
    abstract val sportId: SportId

    abstract val name: String

    data class Match(val matchId: EventId, val isLiveBet: Boolean, override val sportId: SportId, override val name: String) :
        SearchResult()

    data class Sport(override val sportId: SportId, override val name: String) : SearchResult()

    data class League(
        val leagueId: LeagueId,
        override val sportId: SportId,
        override val name: String,
    ) : SearchResult()

    data class Unknown(override val sportId: SportId, override val name: String) : SearchResult()
}
