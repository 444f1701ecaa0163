/*
 * Lays out the bottom bar as a full-size column: the layered contents at a fixed BottomBarHeight,
 * then a spacer of bottomPadding. It wraps the caller's onLayerChange so that layerState is
 * written before the caller is told. The contents read layerState.value as currentLayer, so a
 * switch made inside them recomposes this column with the new layer.
 */
package app.adaptive

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
internal fun BottomNavBarColumn(
    topColor: Color,
    bottomColor: Color,
    cornerRadius: Dp,
    topPainter: @Composable RowScope.() -> Unit,
    bottomPainter: @Composable RowScope.() -> Unit,
    iconPainter: @Composable RowScope.(() -> Unit) -> Unit,
    backgroundPainter: @Composable RowScope.(() -> Unit) -> Unit,
    expanded: Boolean,
    layer: LayerPosition,
    layerState: MutableState<LayerPosition>,
    onLayerChange: (LayerPosition) -> Unit,
    bottomPadding: Dp,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Keeps the local layer state in sync before notifying the caller
        val changeLayer = remember(layerState, onLayerChange) {
            { newLayer: LayerPosition ->
                layerState.value = newLayer
                // remember is keyed on layerState and onLayerChange, so the wrapper is rebuilt
                // only when one of them changes.
                onLayerChange(newLayer)
            }
        }

        // layerState.value is read during composition, so each write through changeLayer
        // recomposes this call with the new currentLayer.
        BottomNavBarContents(
            topColor = topColor,
            bottomColor = bottomColor,
            cornerRadius = cornerRadius,
            topPainter = topPainter,
            bottomPainter = bottomPainter,
            iconPainter = iconPainter,
            backgroundPainter = backgroundPainter,
            expanded = expanded,
            layer = layer,
            currentLayer = layerState.value,
            onLayerChange = changeLayer,
            modifier = Modifier.height(BottomBarHeight),
        )

        // LayeredBottomNavBarContents passes its topScrim here, which fills the Surface space left
        // below the 72 dp bar.
        Spacer(
            modifier = Modifier.height(bottomPadding),
        )
    }
}
