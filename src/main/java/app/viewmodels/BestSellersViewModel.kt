/*
 * Supplies the best-sellers pre-match list for a PreMatchesBaseViewModel subclass, overriding its
 * loadPreMatches hook and reporting through the callback it is given; every constructor argument
 * is passed to the base class unchanged.
 */
package app.viewmodels

import app.alleto.JalveDorManager
import app.mapper.toPreMatches
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.network.ServiceInteractor
import app.ui.error.UiErrorMapper
import app.cache.BalanceCache
import com.belmenix.app.entities.domain.base.Resource

internal class BestSellersViewModel(
    session: SessionModel,
    jalveDor: JalveDorManager,
    balanceCache: BalanceCache,
    serviceInteractor: ServiceInteractor,
    stringProvider: StringProvider,
    uiErrorMapper: UiErrorMapper,
    screenName: String,
) : PreMatchesBaseViewModel(
    session, jalveDor, balanceCache, serviceInteractor, stringProvider, uiErrorMapper, screenName
) {

    override suspend fun loadPreMatches(
        serviceInteractor: ServiceInteractor,
        callback: PreMatchesCallback,
    ) {
        // An error goes to onError as the whole Resource.Error, while success maps the data with
        // toPreMatches and passes an empty second list.
        when (val result = serviceInteractor.apiCall(null, BestSellersLoadCoroutine())) {
            is Resource.Error -> callback.onError(result)
            is Resource.Success -> callback.onPreMatchesLoaded(result.data.toPreMatches(), emptyList())
        }
    }
}
