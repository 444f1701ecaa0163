/*
 * Sorts map entries ascending by each value's integer order; keys are ignored, so entries with
 * equal order compare as equal.
 */
package app.viewmodels

import java.util.Comparator

private class SportOrderComparator : Comparator<Map.Entry<*, SportDetailsWithLeagueEventsAndOrder>> {
    override fun compare(p0: Map.Entry<*, SportDetailsWithLeagueEventsAndOrder>, p1: Map.Entry<*, SportDetailsWithLeagueEventsAndOrder>): Int =
            compareValues(p0.value.order, p1.value.order)
}
