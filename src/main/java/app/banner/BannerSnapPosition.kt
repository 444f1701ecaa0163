package app.banner

import androidx.compose.foundation.gestures.snapping.SnapPosition

/**
 * Where a hero banner rests after a fling, matching the timed page scroll: the first banner at the
 * start (its edge padding is inside the item), the last one ending one edge padding before the
 * end, every other one centred (its leading spacing is inside the item).
 */
class BannerSnapPosition(
    private val bannerCount: Int,
    private val edgePaddingPx: Int,
    private val itemSpacingPx: Int,
) : SnapPosition {
    override fun position(
        layoutSize: Int,
        itemSize: Int,
        beforeContentPadding: Int,
        afterContentPadding: Int,
        itemIndex: Int,
        itemCount: Int,
    ): Int = when (itemIndex % bannerCount) {
        0 -> 0
        bannerCount - 1 -> layoutSize - itemSize - edgePaddingPx
        else -> (layoutSize - itemSize - itemSpacingPx) / 2
    }
}
