/*
 * Shared composable lambda that draws nothing but an empty spacer filling all available space.
 */
package app.ui.callbacks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val composableLambda: @Composable () -> Unit = {
    Spacer(Modifier.fillMaxSize())
}
