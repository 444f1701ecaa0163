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

/**
 * Variant 0 builds JalveDorManagerImpl, 1 builds TopLeagueViewModel, and any other value folds one
 * context element into a Boolean.
 */
class LeagueModuleFactory(val variant: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                // p2 is never read here. Every dependency is looked up by type with a null
                // qualifier.
                val scope = p1 as Kc.a_2
                JalveDorManagerImpl(
                    scope.b(null, null, ServiceInteractor::class) as ServiceInteractor,
                    scope.b(null, null, IpCountryApi::class) as IpCountryApi,
                    scope.b(null, null, SessionModel::class) as SessionModel,
                    scope.b(null, null, PageCache::class) as PageCache,
                    scope.b(null, null, AnalyticsTracker::class) as AnalyticsTracker
                )
            }
            1 -> {
                val scope = p1 as Kc.a_2
                val params = p2 as Hc.a_2
                // Parameters are read by position: index 0 must be a LeagueId and index 1 the
                // name, or the cast throws.
                val leagueId = params.a(0, LeagueId::class) as LeagueId
                val name = params.a(1, String::class) as String
                TopLeagueViewModel(
                    leagueId,
                    name,
                    scope.b(null, null, SessionModel::class) as SessionModel,
                    scope.b(null, null, JalveDorManager::class) as JalveDorManager,
                    scope.b(null, null, BalanceCache::class) as BalanceCache,
                    scope.b(null, null, ServiceInteractor::class) as ServiceInteractor,
                    scope.b(null, null, SportsRepository::class) as SportsRepository,
                    scope.b(null, null, StringProvider::class) as StringProvider,
                    scope.b(null, null, UiErrorMapper::class) as UiErrorMapper
                )
            }
            else -> {
                // True once any context element is an Sb.v_2
                (p1 as Boolean) || p2 is Sb.v_2
            }
        }
    }
}
