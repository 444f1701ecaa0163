/*
 * Holds an event id and key text until a visitor passes a tab handler. An argument of another type
 * throws ClassCastException.
 */
package app.liveupdates.signalr

import app.live.updates.LiveCategoryListener

// Calls removeScoreByKey(id, text) on the visited listener
internal class VisitIdAndTextLambda(
    private val id: Int,
    private val text: String,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val listener = p1 as LiveCategoryListener
        listener.removeScoreByKey(id, text)
    }
}
