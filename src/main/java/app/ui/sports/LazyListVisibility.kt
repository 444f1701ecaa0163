package app.ui.sports

import androidx.compose.foundation.lazy.LazyListState

/**
 * The index of the first visible item that lies fully inside the viewport, searching from the end
 * if [reversed] (so the last fully visible one), or -1 if there is none. Partly clipped items are
 * skipped.
 */
internal fun LazyListState.indexOfItem(reversed: Boolean): Int {
    val layoutInfo = layoutInfo
    val visibleItems = layoutInfo.visibleItemsInfo
    val candidates = if (reversed) visibleItems.reversed() else visibleItems
    val viewportSize = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset
    val item = candidates.firstOrNull { candidate ->
        candidate.offset >= layoutInfo.viewportStartOffset &&
            candidate.offset + candidate.size <= layoutInfo.viewportStartOffset + viewportSize
    }
    return item?.index ?: -1
}
