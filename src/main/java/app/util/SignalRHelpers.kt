package app.util

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import java.io.Closeable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs the blocks handed to [dispatch] one after another, in the order they were handed over, each
 * in its own child job of [scope]: a failed block ends only its own job, and cancelling [scope]
 * cancels the queue and the running block.
 */
internal class CoroutineDispatchScope(private val scope: CoroutineScope) {
    private val queue = Channel<suspend () -> Unit>(Channel.UNLIMITED)

    init {
        scope.launch {
            for (block in queue) {
                scope.launch { block() }.join()
            }
        }
    }

    /** Queues [block]; returns at once. */
    fun dispatch(block: suspend () -> Unit) {
        queue.trySend(block)
    }
}

/** What the SignalR hub subscription hands back: closing it removes every registered handler. */
internal typealias SignalRCloseable = Closeable

/**
 * Collects the errors of a close sequence; [throwAggregated] throws the first one with the others
 * added as suppressed, or does nothing when none was collected.
 */
internal class CloseableErrors {
    val errors: MutableList<Throwable> = mutableListOf()

    fun onError(error: Throwable) {
        errors.add(error)
    }

    fun throwAggregated() {
        val first = errors.firstOrNull() ?: return
        errors.drop(1).forEach { if (it !== first) first.addSuppressed(it) }
        throw first
    }
}

/**
 * The error that failed a hub start, with the errors of the clean-up after it; [throwCollected]
 * throws the original error with the clean-up errors added as suppressed.
 */
internal class HubStartFailure(private val error: Throwable) {
    fun onError(cleanupError: Throwable) {
        if (cleanupError !== error) error.addSuppressed(cleanupError)
    }

    fun throwCollected(): Nothing = throw error
}

/** Suspends until this RxJava Completable completes; throws its error; disposes it on cancellation. */
internal suspend fun Completable.awaitCompletion() {
    suspendCancellableCoroutine<Unit> { cont ->
        subscribe(object : CompletableObserver {
            override fun onSubscribe(d: Disposable) {
                cont.invokeOnCancellation { d.dispose() }
            }

            override fun onComplete() {
                cont.resume(Unit)
            }

            override fun onError(e: Throwable) {
                cont.resumeWithException(e)
            }
        })
    }
}

/** Hub method arguments for the log: strings quoted, the rest as they print, comma separated. */
internal fun List<*>.formatSB(): String =
    joinToString(", ") { if (it is String) "\"" + it + "\"" else it.toString() }
