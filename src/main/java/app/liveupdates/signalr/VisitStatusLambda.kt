/*
 * Holds an event id, a Status and its text until a visitor passes a LiveCategoryListener, then
 * sets that status on it. Any other argument fails the cast with ClassCastException.
 */
package app.liveupdates.signalr

import app.live.updates.LiveCategoryListener
import com.belmenix.app.entities.domain.Status

// Calls setEventStatus(id, status, text) on the visited listener
internal class VisitStatusLambda(
    private val id: Int,
    private val status: Status,
    private val text: String,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val listener = p1 as LiveCategoryListener
        listener.setEventStatus(id, status, text)
    }
}
