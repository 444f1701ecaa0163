/*
 * Error callback that resumes the held continuation with a failure carrying the received
 * Throwable.
 */
package app.util

import kotlinx.coroutines.CancellableContinuation

class ErrorResumer(private val continuation: Any) : N9.b_2<Any> {
    override fun d(error: Any) {
        val ex = error as Throwable
        val result = Result.failure<Any?>(ex)
        (continuation as CancellableContinuation<Any?>).resumeWith(result)
    }
}
