/*
 * Draws one cell of an endless banner row: the cell position is mapped to a banner element, and if
 * that element exists it is shown as a rounded card sized from the element's width-to-height
 * ratio.
 */
package app.banner

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.events.ScreenEvent
import androidx.compose.ui.draw.clip
import app.util.sanitizeScale
import app.viewmodels.HomeViewModel

/**
 * One cell of the styles row: shows the banner element that [groupOf] maps the cell to,
 * or nothing when there is no such element.
 */
@Composable
fun StyleItemContent(
    index: Int,
    startOffset: Dp,
    spacing: Dp,
    containerWidth: Int,
    state: HomeViewModel.HeroBannerData,
    groupOf: (Int) -> Int,
    onSelect: (ScreenEvent) -> Unit,
    highlight: Boolean,
    fillWidth: Boolean
) {
    val listIndex: Int = groupOf(index)
    // getOrNull makes any index outside bannerElements, such as -1, draw nothing.
    val style: HomeViewModel.HeroBannerElementData? = state.bannerElements.getOrNull(listIndex)
    if (style != null) {
        // Only cells that map to element 0 take startOffset as their left gap.
        val centerPadding: Dp = if (listIndex == 0) {
            startOffset
        } else {
            spacing
        }
        renderEventCard(
            modifier = if (fillWidth) {
                // Here the ratio matches height constraints first, so the width follows the
                // available height.
                Modifier
                    .padding(start = centerPadding)
                    .aspectRatio(sanitizeScale(style.width.toFloat() / style.height), true)
                    .clip(RoundedCornerShape(4.dp))
            } else {
                // Width is 88% of containerWidth read as dp, so 400 gives 352.dp, and a 320x180
                // element then gets about 198.dp of height.
                Modifier
                    .padding(start = centerPadding)
                    .width((containerWidth * 0.88f).dp)
                    .aspectRatio(sanitizeScale(style.width.toFloat() / style.height), false)
                    .clip(RoundedCornerShape(4.dp))
            },
            data = style,
            onClick = onSelect,
            enabled = highlight
        )
    }
}
