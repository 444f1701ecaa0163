package app.util

import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the continuation with [Unit] when run.
 */
class ResumeWithUnitAction(val continuation: CancellableContinuation<Unit>) : N9.a_2 {

    override fun run() {
        // Signals completion with no value.
        continuation.resumeWith(Result.success(Unit))
    }
}
