/*
 * Builds the debug menu's top app bar with the welcome title and an ActionButtonContent back
 * button that passes onClick through; the TopAppBar API needs the experimental opt-in.
 */
package app.ui.debug

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

class ScaffoldButtonContent(
    private val onClick: () -> Unit,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = { DebugMenuComposables.WelcomeTextContent() },
            navigationIcon = { ActionButtonContent(onClick).invoke() }
        )
    }
}
