/*
 * Returns an effect body that launches a delayed action in the given scope and cancels it when the
 * effect is disposed.
 */
package app.raltaren

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun <T : Any?> DebounceDisposableEffect(
    scope: CoroutineScope,
    debounceMillis: Long,
    action: (T?) -> Unit,
    valueState: MutableState<T?>,
): (DisposableEffectScope) -> DisposableEffectResult {
    return { _: DisposableEffectScope ->
        // Launch a *new* coroutine tied to this effect invocation
        val job: Job = scope.launch {
            delay(debounceMillis)
            // The state is read after the delay, so the action sees the latest value rather than
            // the one at launch.
            action.invoke(valueState.value)
        }

        JobDisposable(job)
    }
}
