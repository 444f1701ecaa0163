package app.util

import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AsyncActionRunner(private val scope: CoroutineScope) {
    private val mutex: Mutex = Mutex()
    private val queue = ConcurrentLinkedQueue<AsyncAction>()

    fun interface AsyncAction : suspend () -> Unit

    fun run(action: suspend () -> Unit) {
        // Each run queues exactly one action and launches one coroutine, so remove() always finds
        // an action and never throws on an empty queue.
        queue.add(AsyncAction(action))
        // Each launched coroutine takes the next queued action under the mutex,
        // so the actions run one at a time in queue order.
        scope.launch {
            mutex.withLock {
                val act = queue.remove()
                act()
            }
        }
    }
}
