/*
 * Serves as a one-argument callback whose fields change meaning by kind. Kind 0 takes a Boolean
 * and stores it, with a LoginScreenResultParam, under "login_result" in the saved state of the
 * nearest earlier back stack entry that is not a nested graph. It then sends NavigateBackEvent
 * through the side effect handler. Any other kind fills a LazyListScope with one settings row per
 * list item, followed by a footer item.
 */
package app.main.nav

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.belmenix.app.nav.LoginResultData
import kotlinx.collections.immutable.ImmutableList
import com.belmenix.app.nav.params.concrete.LoginScreenResultParam
import app.ui.effects.NavEvent
import settings.SettingsItemKey
import compose.lambda.SettingsItemRow
import compose.lambda.SettingsScreenComposables
import viewevent.NavigateBackEvent
import app.viewmodels.LoginViewModel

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
                val entries = (source as NavController).currentBackStack.value.reversed().iterator()
                if (entries.hasNext()) {
                    // Drops the top entry, which is the current destination, so the search starts
                    // at the entry beneath it.
                    entries.next()
                }
                val candidates = entries.asSequence().iterator()
                var previousEntry: Any? = null
                // Stops at the first entry whose destination is not a NavGraph. When none is
                // left, previousEntry ends as null.
                do {
                    if (!candidates.hasNext()) {
                        previousEntry = null
                        break
                    }
                    previousEntry = candidates.next()
                } while ((previousEntry as NavBackStackEntry).destination is NavGraph)
                // With an empty or one-entry stack, or with only graphs below, entry is null and
                // no result is stored, but the back command is still sent.
                val entry = previousEntry as NavBackStackEntry?
                if (entry != null) {
                    val savedStateHandle: SavedStateHandle? = entry.savedStateHandle
                    if (savedStateHandle != null) {
                        val resultParam = param as LoginScreenResultParam
                        savedStateHandle.set("login_result", LoginResultData(isFeatureEnabled, resultParam))
                    }
                }
                // Sent after the result is written, so the result is already in place when
                // navigation back is requested.
                val command = NavEvent.SendEvent(NavigateBackEvent)
                val target = viewModel as LoginViewModel
                (commandHandler as SideEffectHandlerImpl).handleCommand(command, target)
            }
            else -> {
                val lazyListScope = p1 as LazyListScope
                val items: List<*> = source as ImmutableList<*>
                val size = items.size
                val itemKey: (Int) -> Any? = { index -> SettingsItemKey.INSTANCE(items[index]) }
                val onClick = commandHandler as () -> Any?
                val onSelect = viewModel as (Any?) -> Unit
                val title = param as String
                val row = SettingsItemRow(items, title, onClick, onSelect)
                // By position, null fills the key slot and the per-item lambda fills the content
                // type slot, so rows get no explicit key; for example, 3 items give rows 0 to 2,
                // and the footer item comes after them.
                lazyListScope.items(size, null, itemKey) { index -> row(this, index, currentComposer, 0) }
                lazyListScope.item(content = SettingsScreenComposables.footerItem)
            }
        }
    }
}
