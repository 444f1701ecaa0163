package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineScope] over the given [context] that cancels the context when it is closed.
 *
 * @param context The coroutine context of this scope.
 */
class ContextScopeHolder(val context: CoroutineContext) : AutoCloseable,
    CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = context

    override fun close() {
        // Cancels the Job held in the context, which cancels every coroutine launched in this
        // scope.
        context.cancel()
    }
}
