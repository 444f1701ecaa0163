/*
 * Copies a layout's measurements into four Compose states owned by the caller each time it is
 * invoked with LayoutCoordinates: its own size, its window bounds, its offset inside the parent
 * and the parent's size.
 */
package app.events.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.IntSize

class BoxPositionTracker(
    private val sizeState: MutableState<IntSize>,
    private val offsetState: MutableState<Offset>,
    private val boundsState: MutableState<Rect>,
    private val parentSizeState: MutableState<IntSize>
) : (LayoutCoordinates) -> Unit {
    override operator fun invoke(coordinates: LayoutCoordinates) {
        sizeState.value = coordinates.size

        val parent = coordinates.parentLayoutCoordinates

        // With no parent layout, the offset and parent size are set to zero rather than keeping
        // old values.
        offsetState.value = parent?.localPositionOf(coordinates, Offset.Zero) ?: Offset.Zero
        boundsState.value = coordinates.boundsInWindow()
        parentSizeState.value = parent?.size ?: IntSize.Zero
    }
}
