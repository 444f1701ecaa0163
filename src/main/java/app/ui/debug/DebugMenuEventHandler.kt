/*
 * Consumes one side effect. A message shows a snackbar and suspends until it is dismissed;
 * NoSideEffect calls onDismiss. Either case then reports SettingsEvent.NoSideEffect, while null
 * returns without reporting.
 */
package app.ui.debug

import androidx.compose.material3.SnackbarHostState
import app.viewmodels.DebugSettingsViewModel.SettingsEvent
import app.viewmodels.DebugSettingsViewModel.SideEffect

suspend fun DebugMenuEventHandler(
    event: SideEffect?,
    snackbarHostState: SnackbarHostState,
    onDismiss: () -> Unit,
    onEvent: (SettingsEvent) -> Unit
) {
    when (event) {
        is SideEffect.ShowMessage -> {
            snackbarHostState.showSnackbar(message = event.message)
        }

        is SideEffect.NoSideEffect -> onDismiss.invoke()
        null -> return
    }
    onEvent.invoke(SettingsEvent.NoSideEffect)
}
