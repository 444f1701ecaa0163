/*
 * Koin definitions for HomeViewModel and two list key functions for live event items. The view
 * model gets thirteen positional dependencies resolved from the scope, three of them picked by
 * named qualifiers.
 */
package app.di

import app.bet.quickbet.QuickbetManager
import app.alleto.JalveDorManager
import app.cache.BalanceCache
import okhttp3.HttpUrl
import app.talrefen.SourceHolder
import app.models.interfaces.AnalyticsTracker
import app.models.interfaces.Refresher
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.network.ServiceInteractor
import app.ui.error.UiErrorMapper
import app.viewmodels.HomeViewModel
import com.belmenix.app.entities.domain.EventItemData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class HomeVMLiveBet : (Scope, ParametersHolder) -> HomeViewModel {
    override fun invoke(s: Scope, p: ParametersHolder): HomeViewModel = HomeViewModel(
        s.get<SessionModel>(),
        s.get<ServiceInteractor>(),
        s.get<QuickbetManager>(),
        s.get<JalveDorManager>(),
        s.get<BalanceCache>(),
        s.get<HttpUrl>(named("signalrBaseUrl")),
        s.get<SourceHolder>(),
        s.get<Refresher>(),
        s.get<String>(named("appVersionInfo")),
        s.get<UiErrorMapper>(),
        s.get<StringProvider>(),
        s.get<HttpUrl>(named("baseUrl")),
        s.get<AnalyticsTracker>(),
    )
}

// List key for a live event item.
class LiveEventKey : (Int, EventItemData) -> Any {
    /**
     * Both key classes here build the same string from the event id alone, so an event keeps its
     * key when its index changes.
     */
    override fun invoke(index: Int, event: EventItemData): Any = "LiveEvent ${event.id}"
}

// List key for a live event item.
class LiveEventItemKey : (Int, EventItemData) -> Any {
    override fun invoke(index: Int, event: EventItemData): Any = "LiveEvent ${event.id}"
}
