/*
 * Shows one dialog by suspending the caller until a result arrives: showDialog stores a DialogData
 * in visualsState, DialogHost renders it, and its dismiss callback resumes showDialog.
 */
package dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import app.raltaren.RaltaRen
import timing.awaitSettled
import ui.DecoratedSectionHost

class DialogHostState internal constructor(
    private val raltaRen: RaltaRen
) {
    internal val visualsState = mutableStateOf<DialogData?>(null)

    suspend fun showDialog(
        visuals: SectionRenderer,
        onShown: () -> Unit
    ): DialogResult {
        // Released in the outer finally, so it is freed after success, cancellation or failure.
        val lockID = raltaRen.lock("dialog with visuals $visuals")
        try {
            val result = try {
                suspendCancellableCoroutine<DialogResult> { continuation ->
                    onShown()
                    visualsState.value = DialogData(visuals, ContinuationCallback(continuation))
                }
            } finally {
                // Runs on resume or cancellation, so the dialog never outlives the waiting caller.
                visualsState.value = null
            }
            // Happens after the dialog is cleared, before the lock is released.
            awaitSettled()
            return result
        } finally {
            raltaRen.release(lockID)
        }
    }

    class ContinuationCallback(
        private val continuation: CancellableContinuation<DialogResult>
    ) : (DialogResult) -> Unit {
        override fun invoke(result: DialogResult) {
            // Later calls, or calls after cancellation, are ignored since the continuation is no
            // longer active.
            if (continuation.isActive) continuation.resume(result)
        }
    }
}

@Composable
fun DialogHost(hostState: DialogHostState) {
    hostState.visualsState.value?.let { data ->
        DecoratedSectionHost(
            visuals = data.visuals,
            onDismiss = data.onDismiss
        )
    }
}
