package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration

/**
 * Helper function for launching a [coroutine][Job] that performs an [action] every given
 * [interval], or only once if [interval] is not positive.
 */
fun CoroutineScope.launchPeriodicAsync(
    interval: Duration,
    action: suspend () -> Unit,
): Job {
    return launch {
        // A zero or negative interval runs the action once instead of looping without pause.
        if (!interval.isPositive()) {
            action.invoke()
            return@launch
        }
        while (isActive) {
            action.invoke()
            // The pause starts after the action ends, so runs are spaced by the interval plus the
            // action's duration.
            delay(interval)
        }
    }
}
