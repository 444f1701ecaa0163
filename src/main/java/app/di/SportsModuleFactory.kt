package app.di

import app.bet.quickbet.QuickbetManager
import app.alleto.JalveDorManager
import app.cache.BalanceCache
import app.models.interfaces.AnalyticsTracker
import app.models.interfaces.OddsRepository
import app.models.interfaces.SessionModel
import app.models.interfaces.SportsRepository
import app.models.interfaces.StringProvider
import app.network.ServiceInteractor
import app.ui.error.UiErrorMapper
import app.viewmodels.CountryViewModel

class SportsModuleFactory(val variant: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both casts run before the branch, so p2 must be an Hc.a_2 even for variant 0, which
        // never reads it.
        val scope = p1 as Kc.a_2
        val params = p2 as Hc.a_2
        // Any variant other than 0 builds CountryViewModel from parameter 0, an Int, and parameter
        // 1, a String.
        return when (variant) {
            // Only the coroutine scope is looked up by the "applicationCoroutineScope" qualifier;
            // every other dependency is looked up by type alone.
            0 -> QuickbetManager(
                scope.b(null, null, SessionModel::class) as SessionModel,
                scope.b(null, null, OddsRepository::class) as OddsRepository,
                scope.b(null, null, BalanceCache::class) as BalanceCache,
                scope.b(null, null, JalveDorManager::class) as JalveDorManager,
                scope.b(null, null, AnalyticsTracker::class) as AnalyticsTracker,
                scope.b(null, Ic.b_2("applicationCoroutineScope"), Sb.D_2::class) as Sb.D_2
            )
            else -> CountryViewModel(
                params.a(0, Int::class) as Int,
                params.a(1, String::class) as String,
                scope.b(null, null, SessionModel::class) as SessionModel,
                scope.b(null, null, JalveDorManager::class) as JalveDorManager,
                scope.b(null, null, BalanceCache::class) as BalanceCache,
                scope.b(null, null, ServiceInteractor::class) as ServiceInteractor,
                scope.b(null, null, SportsRepository::class) as SportsRepository,
                scope.b(null, null, StringProvider::class) as StringProvider,
                scope.b(null, null, UiErrorMapper::class) as UiErrorMapper
            )
        }
    }
}
