/*
 * Ties the release of a Compose-held overlay lock to the lifetime of the coroutine scope that runs
 * the returned body.
 */
package app.raltaren

import app.util.SuppressedExceptions
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Unlocks right away if the scope is no longer active, otherwise once the scope gets cancelled.
internal fun ForComposeCoroutine(impl: ComposeRaltaRenImpl): suspend CoroutineScope.() -> Unit = {
    if (!isActive) {
        impl.unlock()
    } else {
        launch {
            try {
                awaitCancellation()
            } catch (e: CancellationException) {
                // Collects the cancellation and, if unlocking throws, that failure too, then
                // throws what was collected.
                val errors = SuppressedExceptions(e)
                try {
                    impl.unlock()
                } catch (t: Throwable) {
                    errors.exceptions.add(t)
                }
                errors.throwCollected()
            }
        }
    }
}
