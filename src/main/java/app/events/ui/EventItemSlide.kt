/*
 * Waits a little longer than refreshInterval, then reports the item's slide position if it is
 * visible and not collapsed. The collapsed flag, bounds and size are read after the wait, while
 * isVisible is the value passed in.
 */
package app.events.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

suspend fun EventItemSlide(
    isVisible: Boolean,
    slideStartOffset: Float,
    onSlide: (Float) -> Unit,
    isCollapsed: State<Boolean>,
    boundsState: MutableState<Rect>,
    sizeState: MutableState<IntSize>
) {
    delay(refreshInterval + 100.milliseconds)

    if (isVisible && isCollapsed.value.not()) {
        // For example, bottom 500, height 120 and offset 16 give 396.
        onSlide(
            boundsState.value.bottom - sizeState.value.height + slideStartOffset
        )
    }
}
