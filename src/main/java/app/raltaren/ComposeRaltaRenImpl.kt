package app.raltaren

import androidx.compose.runtime.MutableState

class ComposeRaltaRenImpl internal constructor(
    private val raltaRen: RaltaRen,
    private val lockOwnerState: MutableState<RaltaRen.RaltaRenOwnerMarker?>,
) {
    suspend fun lock() {
        // Already held; a second call would only wait for this holder's own release.
        if (lockOwnerState.value != null) return
        lockOwnerState.value = raltaRen.lock("bottom bar tutorial bottom sheet")
    }

    fun unlock() {
        val prev = lockOwnerState.value
        // Cleared before release, so a throwing release is never retried.
        lockOwnerState.value = null
        if (prev != null) {
            raltaRen.release(prev)
        }
    }
}
