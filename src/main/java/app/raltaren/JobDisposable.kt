/*
 * Lets a disposable effect cancel a coroutine job when it is disposed.
 */
package app.raltaren

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

internal class JobDisposable(private val job: Job) : DisposableEffectResult {
    override fun dispose() {
        job.cancel()
    }
}
