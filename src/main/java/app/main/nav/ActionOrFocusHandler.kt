package app.main.nav

import app.ui.effects.NavEvent
import app.viewmodels.SearchViewModel

/**
 * The meaning of callback and target depends on kind. Kind 0 forwards a NavEvent with a
 * SearchViewModel; any other kind tracks focus.
 */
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
                (callback as SideEffectHandlerImpl).handle(command, viewModel)
            }
            else -> {
                val focusState = p1 as k0.F_2
                val focused = target as T.m0_2
                // Fire the callback only when focus is lost
                val lostFocus = (focused.value as Boolean) && !focusState.a()
                focused.value = focusState.a()
                if (lostFocus) {
                    (callback as () -> Any?).invoke()
                }
            }
        }
    }
}
