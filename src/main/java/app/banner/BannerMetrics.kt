package app.banner

import android.content.res.Configuration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Sizes of the hero banner row in pixels, for its timed page scroll: on a narrow screen each banner
 * is 88% of the screen width (see [StyleItemContent]) and pages are centred; on a wide screen
 * (over 600 dp) the banners keep their own width and the row steps one banner at a time.
 */
class BannerMetrics(
    configuration: Configuration,
    val pageCount: Int,
    val density: Density,
    itemSpacing: Dp,
    edgePadding: Dp,
) {
    /** Wide screens step item by item, with no centring. */
    val infinite: Boolean = configuration.screenWidthDp > 600

    val viewport: Float = configuration.screenWidthDp * density.density

    val pageSize: Float = configuration.screenWidthDp * 0.88f * density.density

    val spacing: Float = with(density) { itemSpacing.toPx() }

    val contentPadding: Float = with(density) { edgePadding.toPx() }

    /** Where the row scrolls to: the item index and its scroll offset in pixels. */
    data class ScrollPageAction(val index: Int, val offset: Int)
}
