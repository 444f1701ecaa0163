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
    override fun getEventId(): EventId = id

    /**
     * With no league, the id is LeagueId.Empty rather than null.
     */
    override fun getLeagueId(): LeagueId = league?.id ?: LeagueId.Empty

    /**
     * A null sportId maps to SportId.Live.
     */
    override fun getSportsId(): SportId = sportId ?: SportId.Live

    /**
     * A null name yields an empty title.
     */
    override fun getTitle(): String = name.orEmpty()

    /**
     * Always false, whatever gameTime holds.
     */
    override fun isLive(): Boolean = false
}
