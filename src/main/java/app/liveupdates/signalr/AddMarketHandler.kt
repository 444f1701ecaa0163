/*
 * Turns an addMarket push into a Market and passes it to the update handlers. A handler bound to
 * the event gets onMainMarketChanged2, and a tab's handler gets setMainMarket through
 * VisitMarketLambda.
 */
package app.liveupdates.signalr

import app.live.updates.LiveEventListener
import app.mapper.toLiveOutcome
import app.mapper.EventIdMapper.validateEventId
import app.logging.Logger
import com.belmenix.app.entities.domain.Market
import com.belmenix.app.entities.dto.signalrR.AddMarketDto
import kotlinx.collections.immutable.toImmutableList

// Handles addMarket(Int, Int, Int, AddMarketDto?): only main bet markets are passed to the update handlers
internal class AddMarketHandler(
    private val visitor: VisitUpdateHandlersAdapter
) : (Int, Int, Int, AddMarketDto?) -> Unit {
    override fun invoke(eventId: Int, marketTid: Int, outcomeTid: Int, dto: AddMarketDto?) {
        Logger.logger.debug("SignalR/Method/In")
        Logger.logger.info("%s(%s, %s, %s, …)", "addMarket", eventId, marketTid, outcomeTid)

        // A null dto, or a mainBet that is null or false, stops here after logging, and no handler
        // is visited.
        if (dto != null && dto.mainBet == true) {
            val id = validateEventId(eventId)
            // A null name text becomes an empty string. Outcomes are mapped one by one into an
            // immutable list.
            val market = Market(
                dto.id,
                dto.name.text ?: "",
                dto.outcomes.map { it.toLiveOutcome() }.toImmutableList(),
                dto.render
            )
            visitor.visitUpdateHandlers(
                id,
                { it.onMainMarketChanged2(market) },
                VisitMarketLambda(id.toInt(), market)  // setMainMarket(id, market)
            )
        }
    }
}
