/*
 * Hosts the endless banner row: it picks the fling behavior by fillWidth, gates user scrolling by
 * the banner data, and supplies item content built by StylesRowContent.
 */
package app.banner

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.events.ScreenEvent
import app.viewmodels.HomeViewModel

/**
 * The row's position lives in lazyListState, so the caller can read or move it.
 */
@Composable
fun StylesBoxContent(
    modifier: Modifier,
    lazyListState: LazyListState,
    fillWidth: Boolean,
    flingBehavior: FlingBehavior,
    state: HomeViewModel.HeroBannerData,
    groupOf: (Int) -> Int,
    startOffset: Dp,
    spacing: Dp,
    containerWidth: Int,
    onSelect: (ScreenEvent) -> Unit,
    highlight: Boolean
) {
    // Full-width cells scroll freely; fixed-width cells use the given fling behavior.
    val fling: FlingBehavior = if (fillWidth) {
        ScrollableDefaults.flingBehavior()
    } else {
        flingBehavior
    }
    // User scrolling is off unless state.userScrollAllowed, though the state can still scroll the row
    // from code.
    LazyRow(
        modifier = modifier,
        state = lazyListState,
        flingBehavior = fling,
        userScrollEnabled = state.userScrollAllowed,
        content = remember(state, groupOf, fillWidth, startOffset, spacing, containerWidth, onSelect, highlight) {
            // The content object is remembered against every value it captures, so the same
            // instance is reused across recompositions, and a new one carrying fresh values is
            // built as soon as any of them changes.
            StylesRowContent(startOffset, spacing, containerWidth, state, groupOf, onSelect, fillWidth, highlight)
        }
    )
}
