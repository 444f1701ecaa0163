package app.ui.common

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

/**
 * Calls [onDismiss] when the screen is left (its lifecycle pauses), so a menu or pop-up opened on
 * it is closed when the user comes back.
 */
@Composable
fun DismissEffect(onDismiss: () -> Unit) {
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        onDismiss()
    }
}
