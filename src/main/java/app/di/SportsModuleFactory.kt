/*
 * Builds either a QuickbetManager or a CountryViewModel from the Koin scope in p1, depending on
 * whether variant is 0. The quick-bet manager receives the CoroutineScope bound under the
 * applicationCoroutineScope qualifier. The country view model instead takes an Int and a String by
 * position from the parameter holder, plus seven unqualified lookups.
 */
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
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import kotlinx.coroutines.CoroutineScope

class SportsModuleFactory(val variant: Int) : (Any?, Any?) -> Any? {
    /**
     * The factory keeps no state beyond variant, so every call performs fresh lookups.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both casts run before the branch, so p2 must be an ParametersHolder even for variant 0, which
        // never reads it.
        val scope = p1 as Scope
        val params = p2 as ParametersHolder
        // Any variant other than 0, including negative values, takes the CountryViewModel branch.
        // That branch reads index 0 as an Int and index 1 as a String, so callers must pass them
        // in that order.
        return when (variant) {
            0 -> QuickbetManager(
                scope.get(SessionModel::class, null, null) as SessionModel,
                scope.get(OddsRepository::class, null, null) as OddsRepository,
                scope.get(BalanceCache::class, null, null) as BalanceCache,
                scope.get(JalveDorManager::class, null, null) as JalveDorManager,
                scope.get(AnalyticsTracker::class, null, null) as AnalyticsTracker,
                scope.get(CoroutineScope::class, named("applicationCoroutineScope"), null) as CoroutineScope
            )
            else -> CountryViewModel(
                params.elementAt(0, Int::class) as Int,
                params.elementAt(1, String::class) as String,
                scope.get(SessionModel::class, null, null) as SessionModel,
                scope.get(JalveDorManager::class, null, null) as JalveDorManager,
                scope.get(BalanceCache::class, null, null) as BalanceCache,
                scope.get(ServiceInteractor::class, null, null) as ServiceInteractor,
                scope.get(SportsRepository::class, null, null) as SportsRepository,
                scope.get(StringProvider::class, null, null) as StringProvider,
                scope.get(UiErrorMapper::class, null, null) as UiErrorMapper
            )
        }
    }
}
