/*
 * Holds a lambda that builds a ListViewModel.ViewState from its five arguments, in the same
 * positional order.
 */
package app.viewmodels

import app.ui.effects.NavEvent
import app.ui.error.UiError

object UiStateConstructor {
    val UI_STATE_FACTORY = { isLoading: Boolean, uiError: UiError?, navEvent: NavEvent?, s1: String, l: List<Any> ->
        ListViewModel.ViewState(isLoading, uiError, navEvent, s1, l)
    }
}
