package app.adaptive

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Which of the two layers of the layered bottom nav bar is in front. */
enum class LayerPosition { Top, Bottom }

/** Whether the layered bottom nav bar is at rest or being dragged open. */
enum class DragState { IDLE, EXPAND }

/** Corner radius of the layered bottom nav bar's layers. */
val NavBarCornerRadius: Dp = 16.dp

/** Space kept under the layered bottom nav bar for its shadow. */
val NavBarShadowElevation: Dp = 8.dp
