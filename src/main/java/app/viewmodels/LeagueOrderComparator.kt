/*
 * Sorts map entries ascending by the order in each value's league metadata; keys play no part.
 */
package app.viewmodels

import com.belmenix.app.entities.domain.LeagueEvents
import java.util.Comparator

private class LeagueOrderComparator : Comparator<Map.Entry<*, LeagueEvents>> {
    override fun compare(p0: Map.Entry<*, LeagueEvents>, p1: Map.Entry<*, LeagueEvents>): Int = compareValues(p0.value.leagueMeta.order, p1.value.leagueMeta.order)
}
