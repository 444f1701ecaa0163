/*
 * Fetches hot bets from the remote service and maps the response into domain HotBets. Each offer's
 * event and outcome are converted through the mapper functions. Error results are logged and then
 * returned to the caller.
 */
package app.models

import app.mapper.toPreMatch
import app.models.interfaces.Refresher
import app.network.ServiceInteractor
import kotlinx.collections.immutable.toImmutableList
import app.logging.Logger
import app.mapper.toOutcome
import com.belmenix.app.entities.domain.HotBetOffer
import com.belmenix.app.entities.domain.HotBets
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.domain.base.map

class HotBetsModelImpl(private val api: ServiceInteractor) : Refresher {

    override suspend fun refresh(): Resource<HotBets?> {
        // apiCall gets null as its first argument and a lambda that receives the remote service
        // and the culture to query with.
        return api.apiCall(null) { remote, culture ->
            remote.getHotBets(culture)
        }.map { model ->
            if (model.offers.isEmpty()) {
                // An empty offers list yields null data rather than an error, so callers must read
                // null as no hot bets.
                null
            } else {
                HotBets(
                    offers = model.offers.map { hotBetOfferDto ->
                        HotBetOffer(
                            event = hotBetOfferDto.event.toPreMatch(),
                            outcome = hotBetOfferDto.outcome.toOutcome()
                        )
                    }.toImmutableList(),
                    amount = model.amount,
                    combiQuote = model.combiQuote,
                    possibleWin = model.possibleWin
                )
            }
        }.also {
            // Only Error results are logged; `also` returns the same resource unchanged either
            // way.
            if (it is Resource.Error) {
                Logger.error("Failed to get HotBets: $it")
            }
        }
    }
}
