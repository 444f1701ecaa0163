/*
 * Holds an event that is not live and exposes it through BaseEvent, filling missing nullable data
 * with fixed fallbacks.
 */
package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableList

import java.time.Instant

data class PreMatch(
    val id: EventId,
    val sportId: SportId?,
    val name: String?,
    val league: LeagueWithoutEvents?,
    val startTime: Instant?,
    val mainMarket: Market?,
    val templateGroups: ImmutableList<TemplateGroup>,
    val templateMarket: TemplateMarket?,
    val marketCount: Int?,
    val gameTime: String?,
    val isLongterm: Boolean,
    val info: String?
) : BaseEvent {
    override val eventId: EventId get() = id

    /**
     * With no league, the id is LeagueId.Empty.
     */
    override val leagueId: LeagueId get() = league?.id ?: LeagueId.Empty

    /**
     * A null sportId falls back to SportId.Live.
     */
    override val sportsId: SportId get() = sportId ?: SportId.Live

    /**
     * A null name gives an empty title.
     */
    override val title: String get() = name.orEmpty()

    /**
     * This is false for every PreMatch.
     */
    override val isLive: Boolean get() = false
}
