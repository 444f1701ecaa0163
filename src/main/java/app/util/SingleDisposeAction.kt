/*
 * When run, cancels the held continuation with a CancellationException, so a coroutine suspended
 * in awaitSingle ends cancelled.
 */
package app.util

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation

class SingleDisposeAction(private val single: CancellableContinuation<*>) : N9.a_2 {
    override fun run() {
        val error = CancellationException("Single's disposable was disposed")
        single.cancel(error)
    }
}
