/*
 * Built by AddMarketHandler, it holds the event id and the new main-bet Market and gives them to a
 * tab handler. The argument must be a LiveCategoryListener.
 */
package app.liveupdates.signalr

import app.live.updates.LiveCategoryListener
import com.belmenix.app.entities.domain.Market

// Calls setMainMarket(id, market) on the visited listener
internal class VisitMarketLambda(
    private val id: Int,
    private val market: Market,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val listener = p1 as LiveCategoryListener
        listener.setMainMarket(id, market)
    }
}
