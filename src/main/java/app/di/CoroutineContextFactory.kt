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

/**
 * Variant 0 ignores both arguments, 1 builds BetsViewModel, and any other value adds one element
 * to a context.
 */
class CoroutineContextFactory(val variant: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            // Neither argument is read, so null inputs are accepted here.
            0 -> JalveDorStore()
            1 -> {
                val scope = p1 as Kc.a_2
                BetsViewModel(
                    scope.b(null, null, SessionModel::class) as SessionModel,
                    scope.b(null, null, SettingsModel::class) as SettingsModel,
                    scope.b(null, null, ServiceInteractor::class) as ServiceInteractor,
                    scope.b(null, null, StringProvider::class) as StringProvider,
                    scope.b(null, null, JalveDorManager::class) as JalveDorManager,
                    scope.b(null, null, BalanceCache::class) as BalanceCache,
                    scope.b(null, null, UiErrorMapper::class) as UiErrorMapper
                )
            }
            else -> {
                // Shaped as a fold step: p1 is the context built so far, p2 the next element.
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Sb.v_2 elements contribute their copy instead of themselves
                if (element is Sb.v_2) context.plus(element.v()) else context.plus(element)
            }
        }
    }
}
