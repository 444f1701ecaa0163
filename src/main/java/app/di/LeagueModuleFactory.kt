/*
 * Acts either as a Koin definition or as a fold step, depending on variant. Variant 0 assembles a
 * JalveDorManagerImpl from five unqualified scope lookups. Variant 1 takes a LeagueId and a name
 * from the parameters in p2 and wires them, with seven lookups, into a TopLeagueViewModel. Other
 * variants combine a running Boolean in p1 with the element in p2.
 */
package app.di

import app.alleto.JalveDorManager
import app.alleto.JalveDorManagerImpl
import app.cache.BalanceCache
import app.cache.PageCache
import app.models.interfaces.AnalyticsTracker
import app.models.interfaces.IpCountryApi
import app.models.interfaces.SessionModel
import app.models.interfaces.SportsRepository
import app.models.interfaces.StringProvider
import app.network.ServiceInteractor
import app.ui.error.UiErrorMapper
import app.viewmodels.TopLeagueViewModel
import com.belmenix.app.entities.domain.LeagueId
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlinx.coroutines.CopyableThreadContextElement

/**
 * Variant 0 builds JalveDorManagerImpl, 1 builds TopLeagueViewModel, and any other value folds one
 * context element into a Boolean.
 */
class LeagueModuleFactory(val variant: Int) : (Any?, Any?) -> Any? {
    /**
     * The factory holds no state beyond variant, so each call performs fresh lookups and builds a
     * new object.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = p1 as Scope
                JalveDorManagerImpl(
                    scope.get(ServiceInteractor::class, null, null) as ServiceInteractor,
                    scope.get(IpCountryApi::class, null, null) as IpCountryApi,
                    scope.get(SessionModel::class, null, null) as SessionModel,
                    scope.get(PageCache::class, null, null) as PageCache,
                    scope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker
                )
            }
            1 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Parameters are read by position: index 0 must hold a LeagueId and index 1 the
                // name, so callers must pass them in that order.
                val leagueId = params.elementAt(0, LeagueId::class) as LeagueId
                val name = params.elementAt(1, String::class) as String
                // The LeagueId is turned into an Int with toInt() before it reaches the view
                // model, which receives only that number and the name.
                TopLeagueViewModel(
                    leagueId.toInt(),
                    name,
                    scope.get(SessionModel::class, null, null) as SessionModel,
                    scope.get(JalveDorManager::class, null, null) as JalveDorManager,
                    scope.get(BalanceCache::class, null, null) as BalanceCache,
                    scope.get(ServiceInteractor::class, null, null) as ServiceInteractor,
                    scope.get(SportsRepository::class, null, null) as SportsRepository,
                    scope.get(StringProvider::class, null, null) as StringProvider,
                    scope.get(UiErrorMapper::class, null, null) as UiErrorMapper
                )
            }
            else -> {
                // True once any context element is a CopyableThreadContextElement
                (p1 as Boolean) || p2 is CopyableThreadContextElement<*>
            }
        }
    }
}
