/*
 * A suspend block that passes the state's sideEffect to onEvent and does nothing when sideEffect
 * is null.
 */
package compose.lambda

import app.ui.effects.NavEvent
import app.viewmodels.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

class SettingsStateEffect(
    val state: SettingsViewModel.SettingsScreenState,
    val onEvent: (NavEvent) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val event = state.sideEffect ?: return
        onEvent.invoke(event)
    }
}
