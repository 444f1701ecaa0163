/*
 * Forwards the state's pending navigation effect, if any; the state is left unchanged.
 */
package app.ui.compose

import app.ui.effects.NavEvent
import app.viewmodels.InboxViewModel

suspend fun InboxScreenSelectedEffect(
    screenState: InboxViewModel.InboxScreenState,
    onEvent: (NavEvent) -> Unit
) {
    screenState.sideEffect?.let { effect ->
        onEvent(effect)
    }
}
