/*
 * Builds a two-layer bottom bar. LayeredBottomNavBarContents draws a Surface, colored for the
 * active layer and sized BottomBarHeight plus topScrim, around BottomNavBarColumn, which hosts
 * BottomNavBarContents. BottomNavBarContents keeps the drag and animation state and passes it all
 * to AdaptiveLayoutContent. Once dragState becomes EXPAND, the 300 ms progress animation runs to
 * 1, and its finish listener flips the layer through onLayerChange, resets dragFraction to 1 and
 * starts the continuation. After another 300 ms that continuation sets dragState to IDLE and
 * isExpanded to true, so progress animates back to 0.
 */
package app.adaptive

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

val BottomBarHeight = 72.dp

@Composable
fun LayeredBottomNavBarContents(
    modifier: Modifier,
    topColor: Color,
    bottomColor: Color,
    cornerRadius: Dp = NavBarCornerRadius,
    bottomPadding: Dp = NavBarShadowElevation,
    topPainter: @Composable RowScope.() -> Unit,
    bottomPainter: @Composable RowScope.() -> Unit,
    iconPainter: @Composable RowScope.(() -> Unit) -> Unit,
    backgroundPainter: @Composable RowScope.(() -> Unit) -> Unit,
    expanded: Boolean,
    layer: LayerPosition = LayerPosition.Top,
    onLayerChange: (LayerPosition) -> Unit = {},
    topScrim: Dp = 0.dp,
) {
    // Keyed on layer, so the state restarts from the layer argument whenever the caller changes
    // it. Switches made inside the contents write here in between.
    val expandedState = remember(layer) { mutableStateOf(layer) }
    // With the default topScrim of 0.dp the Surface is 72 dp tall; with 16.dp it is 88 dp.
    val totalHeight = BottomBarHeight + topScrim
    val backgroundColor = when (expandedState.value) {
        LayerPosition.Top -> topColor
        LayerPosition.Bottom -> bottomColor
    }

    // The Surface's shadowElevation takes the bottomPadding parameter, while topScrim goes on to
    // the column as its spacer height.
    Surface(
        modifier = modifier.height(totalHeight),
        color = backgroundColor,
        shadowElevation = bottomPadding,
    ) {
        BottomNavBarColumn(
            topColor = topColor,
            bottomColor = bottomColor,
            cornerRadius = cornerRadius,
            topPainter = topPainter,
            bottomPainter = bottomPainter,
            iconPainter = iconPainter,
            backgroundPainter = backgroundPainter,
            expanded = expanded,
            layer = layer,
            layerState = expandedState,
            onLayerChange = onLayerChange,
            bottomPadding = topScrim,
        )
    }
}

@Composable
fun BottomNavBarContents(
    topColor: Color,
    bottomColor: Color,
    cornerRadius: Dp,
    topPainter: @Composable RowScope.() -> Unit,
    bottomPainter: @Composable RowScope.() -> Unit,
    iconPainter: @Composable RowScope.(() -> Unit) -> Unit,
    backgroundPainter: @Composable RowScope.(() -> Unit) -> Unit,
    expanded: Boolean,
    layer: LayerPosition,
    currentLayer: LayerPosition,
    onLayerChange: (LayerPosition) -> Unit,
    modifier: Modifier,
) {
    val density = LocalDensity.current
    val heightPx = remember { mutableStateOf(0.dp) }
    val offsetPx = remember { mutableFloatStateOf(0f) }
    val dragFraction = remember { mutableFloatStateOf(1f) }
    // Holds the color of the opposite layer: bottomColor while the layer is Top, otherwise
    // topColor.
    val layerColor = remember {
        mutableStateOf(if (layer == LayerPosition.Top) bottomColor else topColor)
    }
    // Seeded from expanded only on first composition; later changes to expanded do not reset it.
    val isExpanded = remember { mutableStateOf(expanded) }
    val dragState = remember { mutableStateOf(DragState.IDLE) }
    val coroutineScope = rememberCoroutineScope()

    // Target of the progress animation: 1 while a drag is in EXPAND, otherwise 0.
    val backgroundAlpha = if (dragState.value == DragState.EXPAND) 1.0f else 0.0f

    // Switches the layer once the drag animation has run to its end
    val onAnimationFinished: (Float) -> Unit = remember(onLayerChange, currentLayer, coroutineScope) {
        { _: Float ->
            if (dragState.value == DragState.EXPAND) {
                // The layer is flipped from currentLayer as captured when the listener was
                // remembered, which is why currentLayer is a remember key.
                onLayerChange(if (currentLayer == LayerPosition.Top) LayerPosition.Bottom else LayerPosition.Top)
                dragFraction.floatValue = 1f
                // The continuation runs in the remembered composition scope, so its delay outlives
                // recompositions of this function.
                coroutineScope.launch {
                    ChangeLayerAnimationContinuation(dragState, isExpanded)(this)
                }
            }
        }
    }

    // The listener fires at the end of each run, including the return to 0 after IDLE. On that run
    // dragState is no longer EXPAND, so nothing changes.
    val changeLayerAnimationProgress = animateFloatAsState(
        targetValue = backgroundAlpha,
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
        label = "draggableProgress",
        finishedListener = onAnimationFinished,
    )

    // Re-runs only when currentLayer changes and keeps layerColor on the opposite layer's color.
    LaunchedEffect(currentLayer) {
        layerColor.value = if (currentLayer == LayerPosition.Top) bottomColor else topColor
    }

    // Moves to 0 on Top and 1 on Bottom over 1000 ms, so this fade outlasts the 300 ms switch.
    val frontAlpha = animateFloatAsState(
        targetValue = if (currentLayer == LayerPosition.Top) 0.0f else 1.0f,
        animationSpec = tween(durationMillis = 1000, easing = FastOutSlowInEasing),
        label = "bottomLayerAlpha",
    )
    // Mirrors frontAlpha: 1 on Top, 0 on Bottom.
    val backAlpha = animateFloatAsState(
        targetValue = if (currentLayer == LayerPosition.Bottom) 0.0f else 1.0f,
        animationSpec = tween(durationMillis = 1000, easing = FastOutSlowInEasing),
        label = "topLayerAlpha",
    )

    BoxWithConstraints(modifier = modifier) {
        // spacing gets BottomBarHeight.value, the plain number 72f in dp, not a pixel count.
        AdaptiveLayoutContent(
            spacing = BottomBarHeight.value,
            alignment = currentLayer,
            containerColor = topColor,
            fillColor = bottomColor,
            contentRenderer = topPainter,
            leadingRenderer = bottomPainter,
            trailingRenderer = iconPainter,
            actionRenderer = backgroundPainter,
            expanded = expanded,
            density = density,
            widthState = changeLayerAnimationProgress,
            fadeState = frontAlpha,
            offsetState = backAlpha,
            sizeState = heightPx,
            offsetAnimatable = offsetPx,
            scrollAnimatable = dragFraction,
            heightState = layerColor,
            itemsState = dragState,
            visibleState = isExpanded,
        )
    }
}
