package app.banner

import androidx.compose.runtime.MutableState
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

// Waits one second and lowers the remaining time by one second, never below zero
suspend fun CountdownTicker(timeLeft: MutableState<Duration>) {
    // Zero or less returns at once without waiting, so a caller looping on this stops at zero.
    if (!timeLeft.value.isPositive()) {
        return
    }
    delay(1000.milliseconds)
    val newTime = timeLeft.value - 1000.milliseconds
    timeLeft.value = if (newTime.isNegative()) {
        Duration.ZERO
    } else {
        newTime
    }
}
