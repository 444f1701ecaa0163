package timing

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlinx.coroutines.withContext

/**
 * Suspends until the next frame, so that a change just made to composed state (a dialog's visuals
 * cleared) has been drawn before the caller goes on. The frame comes from the main thread's UI
 * clock, so callers outside a composition (the forced-update dialog runs in the activity's
 * lifecycle scope, which has no frame clock) wait for it too.
 */
suspend fun awaitSettled() {
    withContext(AndroidUiDispatcher.Main) { withFrameNanos { } }
}
