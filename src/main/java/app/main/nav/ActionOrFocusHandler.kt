/*
 * Serves as a one-argument callback whose behavior is picked by kind: kind 0 forwards a NavEvent
 * to SideEffectHandlerImpl together with a SearchViewModel, and any other kind tracks focus in a
 * MutableState and calls a no-argument callback when focus goes away.
 */
package app.main.nav

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.ui.effects.NavEvent
import app.viewmodels.SearchViewModel

class ActionOrFocusHandler(
    @JvmField val kind: Int,
    @JvmField val callback: Any?,
    @JvmField val target: Any?,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val command = p1 as NavEvent
                val viewModel = target as SearchViewModel
                (callback as SideEffectHandlerImpl).handleCommand(command, viewModel)
            }
            else -> {
                val focusState = p1 as FocusState
                val focused = target as MutableState<Any?>
                // Fire the callback only when focus is lost
                val lostFocus = (focused.value as Boolean) && !focusState.isFocused
                // Updated only after lostFocus is read, so a change from true to false fires once
                // and a repeated false does not.
                focused.value = focusState.isFocused
                if (lostFocus) {
                    (callback as () -> Any?).invoke()
                }
            }
        }
    }
}
