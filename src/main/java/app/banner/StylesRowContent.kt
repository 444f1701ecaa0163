package app.banner

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp
import app.events.ScreenEvent
import app.viewmodels.HomeViewModel

/**
 * Lazy-row content for the styles picker. While there are banner elements the row holds an
 * unbounded number of cells; [groupOf] maps a cell position to an element index.
 */
class StylesRowContent(
    private val startOffset: Dp,
    private val spacing: Dp,
    private val containerWidth: Int,
    private val state: HomeViewModel.HeroBannerData,
    private val groupOf: (Int) -> Int,
    private val onSelect: (ScreenEvent) -> Unit,
    private val fillWidth: Boolean,
    private val highlight: Boolean
) : (LazyListScope) -> Unit {

    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.items(
            count = if (state.bannerElements.isNotEmpty()) {
                // Every cell position goes through groupOf, so the row can be scrolled for as long
                // as there are banner elements.
                Int.MAX_VALUE
            } else {
                // With no elements the row has no cells, so groupOf and StyleItemContent are never
                // called.
                0
            },
            key = null
        ) { listIndex: Int ->
            StyleItemContent(
                index = listIndex,
                startOffset = startOffset,
                spacing = spacing,
                containerWidth = containerWidth,
                state = state,
                groupOf = groupOf,
                onSelect = onSelect,
                highlight = highlight,
                fillWidth = fillWidth
            )
        }
    }
}
