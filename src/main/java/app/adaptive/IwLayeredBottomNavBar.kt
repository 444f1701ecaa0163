package app.adaptive

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The main screen's two-layer bottom nav bar: the sportsbook layer in front (containerColor), the
 * casino layer behind it (layerColor), each with its switch. The casino layer and the switches
 * exist only when showCasino is set. bottomPadding (the navigation bar inset) is added under the
 * bar.
 */
@Composable
fun IwLayeredBottomNavBar(
    containerColor: Color,
    layerColor: Color,
    sportsbookContent: @Composable RowScope.() -> Unit,
    casinoContent: @Composable RowScope.() -> Unit,
    sportsbookSwitch: @Composable RowScope.(() -> Unit) -> Unit,
    casinoSwitch: @Composable RowScope.(() -> Unit) -> Unit,
    showCasino: Boolean,
    layerPosition: LayerPosition,
    onLayerChanged: (LayerPosition) -> Unit,
    bottomPadding: Dp,
    modifier: Modifier = Modifier,
) {
    LayeredBottomNavBarContents(
        modifier = modifier,
        topColor = containerColor,
        bottomColor = layerColor,
        topPainter = sportsbookContent,
        bottomPainter = casinoContent,
        iconPainter = sportsbookSwitch,
        backgroundPainter = casinoSwitch,
        expanded = showCasino,
        layer = layerPosition,
        onLayerChange = onLayerChanged,
        topScrim = bottomPadding,
    )
}
