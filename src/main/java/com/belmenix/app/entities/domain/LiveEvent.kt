/*
 * Models a live or contest event, exposes it as a BaseEvent with fallbacks for a missing name,
 * league or sport, and sorts events for display. sortedInDisplayOrder passes the list to
 * DisplayComparator, which compares sport, then league, then start time, then the id as an Int,
 * and stops at the first nonzero result.
 */
package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import java.time.Instant
import java.util.Comparator

data class LiveEvent(
    val id: EventId,
    override val isLive: Boolean,
    val isContest: Boolean,
    val name: Name?,
    val status: Status?,
    val league: LeagueMeta?,
    val sport: EventSport?,
    val start: Instant?,
    val mainMarket: Market?,
    val gameTime: String?,
    val scores: ImmutableList<Score>?,
    val streamAvailable: Boolean,
    val tabCountries: ImmutableList<CountryCode>
) : BaseEvent {
    override val eventId: EventId get() = id
    override val title: String get() = name?.text.orEmpty()
    override val leagueId: LeagueId get() = league?.id ?: LeagueId.Empty
    override val sportsId: SportId get() = sport?.id ?: SportId.Live

    // Orders by sport, then league (only when they differ), then start time, then event id.
    object DisplayComparator : Comparator<LiveEvent> {
        override fun compare(lhs: LiveEvent, rhs: LiveEvent): Int {
            // Equal sport ids give 0 without reading order. Different sports with equal order, or
            // both orders null, also fall through to league. Example: order 2 against order 1 is
            // positive, so the order-1 sport sorts first, and a null order or start sorts before
            // any set value.
            return compare(lhs.sport?.id, rhs.sport?.id) { compareValues(lhs.sport?.order, rhs.sport?.order) }.takeIf { it != 0 }
                ?: compare(lhs.league?.id, rhs.league?.id) { compareValues(lhs.league?.order, rhs.league?.order) }.takeIf { it != 0 }
                ?: compareValues(lhs.start, rhs.start).takeIf { it != 0 }
                ?: compareValues(lhs.id.toInt(), rhs.id.toInt())
        }

        private inline fun compare(lhsId: SportId?, rhsId: SportId?, delegate: () -> Int): Int {
            return if (lhsId == rhsId) 0 else delegate()
        }

        private inline fun compare(lhsId: LeagueId?, rhsId: LeagueId?, delegate: () -> Int): Int {
            return if (lhsId == rhsId) 0 else delegate()
        }
    }
}

fun List<LiveEvent>.sortedInDisplayOrder(): ImmutableList<LiveEvent> {
    // sortedWith returns a new list and leaves the receiver unchanged.
    return sortedWith(LiveEvent.DisplayComparator).toImmutableList()
}
