/*
 * Adapts a plain continuation to one expecting SkippableResult: a success value reaches the
 * delegate wrapped in NotSkipped, and a failure passes through unchanged.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

internal class SkippableResultContinuation(private val delegate: Continuation<SkippableResult<Any>>) :
    Continuation<Any> {

    override val context: CoroutineContext
        get() {
            return delegate.context
        }

    override fun resumeWith(result: Result<Any>) {
        delegate.resumeWith(result.map { SkippableResult.NotSkipped(it) })
    }
}
