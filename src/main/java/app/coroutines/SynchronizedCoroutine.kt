/*
 * Wraps SynchronizedCoroutineImpl around block, with a comparator that treats all inputs as equal
 * and the WAIT policy, and exposes a suspend execute that returns the block's result.
 */
package app.coroutines

import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SynchronizedCoroutine<I : Any, R : Any>(
    scope: CoroutineScope,
    block: suspend (I) -> R
) {
    private val impl: SynchronizedCoroutineImpl<I, R> =
        SynchronizedCoroutineImpl(
            scope,
            AlwaysEqualComparator(),
            SynchronizedPolicy.WAIT,
            block
        )

    suspend fun execute(input: I): R {
        @Suppress("UNCHECKED_CAST")
        return impl.scope.async {
            // Suspends until executeInternal, launched as its own coroutine in impl's scope,
            // resumes this continuation; the outer await then delivers that result.
            suspendCoroutine<SkippableResult<R>> { continuation ->
                impl.scope.launch { impl.executeInternal(input, continuation) }
            }
        }.await().let {
            it as SkippableResult.NotSkipped<R>
            it.value
        }
    }
}
