/*
 * Orders pre-match events by start time, earliest first, using compareValues.
 */
package app.viewmodels

import com.belmenix.app.entities.domain.PreMatch
import java.util.Comparator

private class PreMatchStartTimeComparator : Comparator<PreMatch> {
    override fun compare(p0: PreMatch, p1: PreMatch): Int = compareValues(p0.startTime, p1.startTime)
}
