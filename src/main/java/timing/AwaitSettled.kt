package timing

import androidx.compose.runtime.withFrameNanos

/**
 * Suspends until the next frame, so that a change just made to composed state (a dialog's visuals
 * cleared) has been drawn before the caller goes on.
 */
suspend fun awaitSettled() {
    withFrameNanos { }
}
