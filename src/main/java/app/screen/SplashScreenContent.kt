/*
 * Wraps a SnackbarHost as a callable composable, so any snackbar shown through the given
 * SnackbarHostState appears where this is invoked.
 */
package app.screen

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class SplashScreenContent(
    private val snackbarHostState: SnackbarHostState
) {
    @Composable
    operator fun invoke() {
        SnackbarHost(snackbarHostState)
    }
}
