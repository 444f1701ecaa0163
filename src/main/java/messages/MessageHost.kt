package messages

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * The host of the app's messages (snackbars) shown through [hostState]; [snackbar] draws each one,
 * or the standard snackbar when null.
 */
@Composable
fun MessageHost(
    hostState: SnackbarHostState,
    snackbar: (@Composable (SnackbarData) -> Unit)?,
) {
    SnackbarHost(hostState = hostState, snackbar = snackbar ?: { Snackbar(it) })
}
