/*
 * Lays out up to three stacked layers that fill the constraint box: a main row slid sideways by
 * offsetState, and, when expanded, a fading leading row plus a topmost panel slid by
 * scrollAnimatable and widthState. Each composition first writes the remaining width, maxWidth
 * minus spacing, into sizeState and its pixel form into offsetAnimatable, and the moving panel
 * reads both. alignment decides which lower layer is drawn above the other and which renderer the
 * moving panel shows; that renderer's callback flips visibleState.
 */
package app.adaptive

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

/**
 * A composable function that adapts its layout based on available space.
 */
@Composable
internal fun BoxWithConstraintsScope.AdaptiveLayoutContent(
    spacing: Float,
    density: Density,
    alignment: LayerPosition,
    containerColor: Color,
    expanded: Boolean,
    fillColor: Color,
    widthState: State<Float>,
    sizeState: MutableState<Dp>,
    offsetAnimatable: MutableFloatState,
    offsetState: State<Float>,
    contentRenderer: @Composable RowScope.() -> Unit,
    trailingRenderer: @Composable RowScope.(() -> Unit) -> Unit,
    fadeState: State<Float>,
    leadingRenderer: @Composable RowScope.() -> Unit,
    actionRenderer: @Composable RowScope.(() -> Unit) -> Unit,
    scrollAnimatable: MutableFloatState,
    heightState: MutableState<Color>,
    itemsState: MutableState<DragState>,
    visibleState: MutableState<Boolean>
) {
    // Store the available width
    sizeState.value = Dp(maxWidth.value - spacing)

    // Store the same width in pixels
    offsetAnimatable.floatValue = with(density) { sizeState.value.toPx() }

    // With Top the main layer is drawn over the leading layer; with Bottom the leading layer is
    // raised instead.
    val isTop = alignment == LayerPosition.Top

    // Main content layer
    Box(
        modifier = Modifier.fillMaxSize()
            .zIndex(if (isTop) 1f else 0f)
            .background(containerColor)
    ) {
        // Reading offsetState inside the graphicsLayer block defers the read past composition, so
        // a changing offset shifts the drawn row without recomposing its children, while the
        // background box stays in place.
        Row(
            modifier = Modifier.fillMaxSize()
                .graphicsLayer { translationX = offsetState.value }
                .semantics { },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            contentRenderer()

            // Trailing panel with rounded start corners
            if (expanded) {
                // A fixed strip spacing dp wide, rounded only on its start side so it sits as a
                // tab at the row's end; it exists only when expanded.
                Row(
                    modifier = Modifier.width(Dp(spacing))
                        .fillMaxHeight()
                        .background(fillColor, RoundedCornerShape(topStart = 6.dp, bottomStart = 6.dp))
                ) {
                    // Given a no-op callback here, whereas the moving panel hands the same
                    // renderer a visibility toggle.
                    trailingRenderer {}
                }
            }
        }
    }

    // When collapsed, both the leading layer and the moving panel are left out, so only the main
    // layer is drawn.
    if (expanded) {
        // Leading content layer
        Box(
            modifier = Modifier.fillMaxSize()
                .zIndex(if (alignment == LayerPosition.Bottom) 1f else 0f)
                .background(fillColor)
        ) {
            // Opacity follows fadeState, read in the layer block, so the leading content can fade
            // without recomposition.
            Row(
                modifier = Modifier.fillMaxSize()
                    .semantics { }
                    .graphicsLayer { alpha = fadeState.value },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                leadingRenderer()
                Row(
                    modifier = Modifier.width(Dp(spacing))
                        .fillMaxHeight()
                        .background(containerColor, RoundedCornerShape(topStart = 6.dp, bottomStart = 6.dp))
                ) {
                    actionRenderer {}
                }
            }
        }

        // Topmost moving panel
        Row(
            modifier = Modifier.fillMaxSize()
                .zIndex(2f)
                .graphicsLayer {
                    // The offset is the scroll value plus the remaining width in pixels scaled by
                    // widthState. For example, maxWidth 360dp and spacing 56 give 304dp, which is
                    // 608px at density 2. With scroll 0, widthState 0.5 shifts the panel 304px,
                    // and widthState 1 shifts it 608px, leaving only the 56dp handle in view.
                    translationX = scrollAnimatable.floatValue + offsetAnimatable.floatValue * widthState.value
                }
                .background(heightState.value, RoundedCornerShape(topStart = 6.dp, bottomStart = 6.dp))
        ) {
            // A handle strip spacing dp wide; its empty clickable takes the tap, and its alpha
            // follows widthState, so it fades out as widthState falls toward 0.
            Row(
                modifier = Modifier.fillMaxHeight()
                    .width(Dp(spacing))
                    .clickable { }
                    .graphicsLayer { alpha = widthState.value }
            ) {
                // The handle reuses the renderer of the lower layer that alignment puts on top,
                // but wires its callback to flip visibleState.
                if (isTop) {
                    trailingRenderer { visibleState.value = !visibleState.value }
                } else {
                    actionRenderer { visibleState.value = !visibleState.value }
                }
            }
            // The body takes the remaining width from sizeState, so handle plus body span the full
            // box width.
            Box(
                modifier = Modifier.width(sizeState.value).fillMaxHeight().background(fillColor)
            )
        }
    }
}
