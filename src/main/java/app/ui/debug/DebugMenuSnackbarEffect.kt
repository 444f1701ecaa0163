/*
 * Shows a visible event's message and suspends until the snackbar closes. It then reports a hidden
 * SnackbarEvent; hidden events return immediately.
 */
package app.ui.debug

import androidx.compose.material3.SnackbarHostState
import app.snackbar.SnackbarEvent

suspend fun DebugMenuSnackbarEffect(
    snackbarEvent: SnackbarEvent,
    snackbarHostState: SnackbarHostState,
    onResult: (SnackbarEvent) -> Unit
) {
    if (!snackbarEvent.visible) return
    snackbarHostState.showSnackbar(snackbarEvent.message)
    onResult.invoke(SnackbarEvent(visible = false))
}
