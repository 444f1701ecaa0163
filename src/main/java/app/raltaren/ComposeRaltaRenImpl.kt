package app.raltaren

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.awaitCancellation

class ComposeRaltaRenImpl internal constructor(
    private val raltaRen: RaltaRen,
    private val lockOwnerState: MutableState<RaltaRen.RaltaRenOwnerMarker?>,
) {
    suspend fun lock() {
        // Already held; a second call would only wait for this holder's own release.
        if (lockOwnerState.value != null) return
        lockOwnerState.value = raltaRen.lock("bottom bar tutorial bottom sheet")
    }

    /**
     * Locks while [locked] is true and releases the lock otherwise.
     */
    suspend fun update(locked: Boolean) {
        if (locked) lock() else unlock()
    }

    /**
     * Suspends until its coroutine is cancelled, then releases a lock still held, so leaving the
     * composition never keeps the overlay locked.
     */
    suspend fun observe() {
        try {
            awaitCancellation()
        } finally {
            unlock()
        }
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
