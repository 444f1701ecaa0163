/*
 * Shows a circular progress spinner on a Surface sized by the caller's modifier; its background
 * defaults to the theme's surface color, read during composition.
 */
package app.ui.callbacks

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun LoadingIndicator(
    modifier: Modifier,
    color: Color = MaterialTheme.colorScheme.surface
) {
    Surface(modifier = modifier, color = color) {
        CircularProgressIndicator()
    }
}
