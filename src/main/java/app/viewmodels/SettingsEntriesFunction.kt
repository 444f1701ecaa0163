/*
 * Builds event items from four untyped arguments: a set of live event ids, pre-matches in an
 * Int-keyed map, freebets and the session.
 */
package app.viewmodels

import app.mapper.toEventItems
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.PreMatch
import com.belmenix.app.entities.dto.FreebetDto

/**
 * Sorts the pre-matches and maps them to event items in the session's odds format.
 */
class SettingsEntriesFunction(private val receiver: Any?) : suspend (Any, Any, Any, Any) -> Any {
    override suspend fun invoke(
        p1: Any,
        p2: Any,
        p3: Any,
        p4: Any
    ): Any {
        // Arguments must come in this order, and a value of the wrong outer type fails its cast.
        val liveEvents = p1 as Set<Int>
        val preMatches = p2 as Map<Int, PreMatch>
        val freebets = p3 as List<FreebetDto>
        val session = p4 as IwSession
        // Only the map's values are used, ordered by start time. The session supplies just its
        // odds format.
        return toEventItems(
            events = preMatches.values.sortedWith(PreMatchStartTimeComparator()),
            oddsFormat = session.oddFormat,
            liveEvents = liveEvents,
            freebets = freebets
        )
    }
}
