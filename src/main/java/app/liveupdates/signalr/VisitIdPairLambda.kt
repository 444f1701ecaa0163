/*
 * Built by UpdateMarketHandler for a deleted market, it carries the event id and market tid to a
 * tab handler. Any other argument type fails the cast.
 */
package app.liveupdates.signalr

import app.live.updates.LiveCategoryListener

// Calls onEventMarketRemoved2(eventId, marketId) on the visited listener
internal class VisitIdPairLambda(
    private val id: Int,
    private val marketId: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val listener = p1 as LiveCategoryListener
        listener.onEventMarketRemoved2(id, marketId)
    }
}
