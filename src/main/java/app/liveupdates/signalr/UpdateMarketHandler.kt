/*
 * Forwards a market deletion to the update handlers. A handler bound to the event gets
 * onMarketRemoved2 with the market tid, and a tab's handler gets onEventMarketRemoved2 with the
 * event id and market tid.
 */
package app.liveupdates.signalr

import app.mapper.EventIdMapper.validateEventId
import com.belmenix.app.entities.dto.signalrR.MarketChangedDto
import app.logging.Logger

// Handles updateMarket(Int, Int, MarketChangedDto): visits the update handlers when the market was deleted
internal class UpdateMarketHandler(
    private val visitor: VisitUpdateHandlersAdapter,
) : (Int, Int, MarketChangedDto) -> Unit {
    override fun invoke(eventId: Int, marketTid: Int, marketChange: MarketChangedDto) {
        Logger.logger.debug("SignalR/Method/In")
        Logger.logger.info("%s(%s, %s, %s)", "updateMarket", eventId, marketTid, marketChange)

        // A null or false isDeleted ends the call after logging, so other market changes are
        // ignored here.
        if (marketChange.isDeleted == true) {
            val id = validateEventId(eventId)
            visitor.visitUpdateHandlers(
                id,
                VisitMarketDeletedLambda(marketTid),    // onMarketRemoved2(marketId)
                VisitIdPairLambda(id.toInt(), marketTid)        // onEventMarketRemoved2(eventId, marketId)
            )
        }
    }
}
