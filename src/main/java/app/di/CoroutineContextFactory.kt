/*
 * Picks its behaviour from variant: 0 builds a JalveDorStore with no inputs, 1 builds a
 * BetsViewModel from seven lookups on the Koin scope in p1, and any other value treats p1 and p2
 * as a coroutine context and an element and returns their sum.
 */
package app.di

import app.alleto.JalveDorManager
import app.obnetro.JalveDorStore
import app.cache.BalanceCache
import app.models.interfaces.SessionModel
import app.models.interfaces.SettingsModel
import app.models.interfaces.StringProvider
import app.network.ServiceInteractor
import app.ui.error.UiErrorMapper
import app.viewmodels.BetsViewModel
import kotlin.coroutines.CoroutineContext
import org.koin.core.scope.Scope
import kotlinx.coroutines.CopyableThreadContextElement

class CoroutineContextFactory(val variant: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> JalveDorStore()
            1 -> {
                val scope = p1 as Scope
                // Each dependency is fetched by class with no qualifier and no parameters, in the
                // order the BetsViewModel constructor takes them.
                BetsViewModel(
                    scope.get(SessionModel::class, null, null) as SessionModel,
                    scope.get(SettingsModel::class, null, null) as SettingsModel,
                    scope.get(ServiceInteractor::class, null, null) as ServiceInteractor,
                    scope.get(StringProvider::class, null, null) as StringProvider,
                    scope.get(JalveDorManager::class, null, null) as JalveDorManager,
                    scope.get(BalanceCache::class, null, null) as BalanceCache,
                    scope.get(UiErrorMapper::class, null, null) as UiErrorMapper
                )
            }
            else -> {
                // p1 must be a CoroutineContext and p2 an Element here; a wrong type throws
                // ClassCastException before any merging.
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // CopyableThreadContextElement elements contribute their copy instead of themselves
                if (element is CopyableThreadContextElement<*>) context.plus(element.copyForChild()) else context.plus(element)
            }
        }
    }
}
