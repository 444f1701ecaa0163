/*
 * Draws the back-icon button for the top bar and calls onClick when tapped; the click lambda is
 * remembered per onClick instance.
 */
package app.ui.debug

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ActionButtonContent(
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = remember(onClick) { { onClick.invoke() } },
            content = { DebugMenuComposables.BackIconContent() }
        )
    }
}
