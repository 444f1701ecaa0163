/*
 * Hosts snackbars for the given SnackbarHostState; snackbars requested through showSnackbar on
 * that state appear here.
 */
package app.ui.debug

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class SnackbarHostContent(
    private val state: SnackbarHostState,
) {
    @Composable
    operator fun invoke() {
        SnackbarHost(hostState = state)
    }
}
