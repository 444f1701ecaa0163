package app.main.nav

import com.belmenix.app.nav.LoginResultData
import com.belmenix.app.nav.params.concrete.LoginScreenResultParam
import app.ui.effects.NavEvent
import settings.SettingsItemKey
import compose.lambda.SettingsItemRow
import compose.lambda.SettingsScreenComposables
import viewevent.NavigateBackEvent
import app.viewmodels.LoginViewModel

/**
 * The roles of the fields depend on kind. Kind 0 writes a login result back and navigates back.
 * Any other kind builds settings rows, where source is the items, param the title, commandHandler
 * the click callback and viewModel the select callback.
 */
class LoginResultLazyListBuilder(
    @JvmField val source: Any?,
    @JvmField val param: Any?,
    @JvmField val commandHandler: Any?,
    @JvmField val viewModel: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val isFeatureEnabled = p1 as Boolean
                // Walk the back stack from the top, skipping the current entry and nested graphs
                val entries = da.t_2.X((source as app.navigation2.A_2).g).iterator()
                if (entries.hasNext()) {
                    entries.next()
                }
                val candidates = Hb.n_2.n(entries).iterator()
                var previousEntry: Any? = null
                // Stops at the first entry whose destination is not a navigation.j. When none is
                // left, previousEntry ends as null.
                do {
                    if (!candidates.hasNext()) {
                        previousEntry = null
                        break
                    }
                    previousEntry = candidates.next()
                } while ((previousEntry as androidx.navigation.d_2).b is androidx.navigation.j)
                val entry = previousEntry as androidx.navigation.d_2?
                if (entry != null) {
                    val savedStateHandle = entry.k.value as androidx.lifecycle.J_2?
                    if (savedStateHandle != null) {
                        val resultParam = param as LoginScreenResultParam
                        // Written under "login_result" before the back event is dispatched.
                        savedStateHandle.b(LoginResultData(isFeatureEnabled, resultParam), "login_result")
                    }
                }
                val command = NavEvent.SendEvent(NavigateBackEvent)
                val target = viewModel as LoginViewModel
                (commandHandler as SideEffectHandlerImpl).handle(command, target)
            }
            else -> {
                val lazyListScope = p1 as C.F_2
                val items: List<*> = source as Lb.b_2
                val size = items.size
                val itemKey = m2.x_2(1, SettingsItemKey.INSTANCE, items)
                val onClick = commandHandler as () -> Any?
                val onSelect = viewModel as (Any?) -> Unit
                val title = param as String
                val row = SettingsItemRow(items, title, onClick, onSelect)
                lazyListScope.c(size, null, itemKey, b0.a_2(true, -632812321, row))
                // The footer is added once, after all setting rows.
                C.F_2.b(lazyListScope, null, SettingsScreenComposables.footerItem, 3)
            }
        }
    }
}
