/*
 * Cancels the held continuation with a CancellationException when run, ending the coroutine
 * suspended on it.
 */
package app.util

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation

class CancelContinuationAction(val continuation: CancellableContinuation<*>) : N9.a_2 {

    override fun run() {
        val e = CancellationException("Completable's disposable was disposed")
        continuation.cancel(e)
    }
}
