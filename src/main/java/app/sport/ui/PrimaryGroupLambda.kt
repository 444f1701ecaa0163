package app.sport.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import app.events.ScreenEvent
import app.footer.GreeceFooter

class PrimaryGroupLambda(val onEvent: (ScreenEvent) -> Unit, val footer: GreeceFooter) {

    // Content of the primary group: a surface holding the toggle button.
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Surface {
            // A fresh ToggleButtonLambda is invoked on every composition. Its own remember keeps
            // the click action stable.
            ToggleButtonLambda(onEvent, footer)()
        }
    }
}
