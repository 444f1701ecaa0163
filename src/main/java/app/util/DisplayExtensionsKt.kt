package app.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.flow.ValueChange
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.runningFold

fun Modifier.applyAlpha(alpha: Float): Modifier {
    // Full opacity skips the graphics layer.
    if (alpha == 1f) return this
    // clip = true also clips the content to its bounds.
    return this.graphicsLayer(alpha = alpha, clip = true)
}

fun List<*>.joinItems(
    separator: String = ", ", // ", " is the default separator
    transform: ((Any?) -> CharSequence)? = null // Optional transform applied to each item
): String {
    return joinTo(StringBuilder(), separator, transform = transform).toString()
}

fun Instant.formatDateTime(useTime: Boolean): String {
    // Both formats use the SHORT localized style. The output depends on the device locale and the
    // system default zone.
    val formatter =
        if (useTime) {
            // With useTime, only the time is shown. Otherwise both date and time are shown.
            DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        } else {
            DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
        }
    return this.atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter)
}

/** Pairs each value of this flow with the value before it. */
fun <T> Flow<T>.withPreviousValues(): Flow<ValueChange<T>> =
    runningFold(null as ValueChange<T>?) { previous: ValueChange<T>?, current: T -> ValueChange(previous?.current, current) }.filterNotNull()

/**
 * Pairs each session with the one before it, so that log-in and log-out can be told apart
 * ([AuthChangeMapper], [AuthChangeFilter] collect it).
 */
fun <T> Flow<T>.mapAuthenticationChange(): Flow<ValueChange<T>> = withPreviousValues()
