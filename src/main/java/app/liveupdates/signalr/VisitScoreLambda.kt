/*
 * Holds an event id and Score until a visitor passes a tab handler, then reports the score change.
 * An argument of another type throws ClassCastException.
 */
package app.liveupdates.signalr

import app.live.updates.LiveCategoryListener
import com.belmenix.app.entities.domain.Score

// Calls onEventScoreChanged(id, score) on the visited listener
internal class VisitScoreLambda(private val id: Int, private val score: Score) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val listener = p1 as LiveCategoryListener
        listener.onEventScoreChanged(id, score)
    }
}
