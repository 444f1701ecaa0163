/*
 * Carries a deleted market's tid from UpdateMarketHandler to a handler bound to one event. Other
 * argument types fail the cast.
 */
package app.liveupdates.signalr

import app.live.updates.LiveEventListener

// Calls onMarketRemoved2(id) on the visited listener
internal class VisitMarketDeletedLambda(private val id: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val listener = p1 as LiveEventListener
        listener.onMarketRemoved2(id)
    }
}
