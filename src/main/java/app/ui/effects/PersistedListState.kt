/*
 * Creates a LazyListState that starts at a saved position and writes its position back through
 * persistPosition. The position is saved right away when a URL navigation fires. It is also saved
 * after scrolling pauses for 300 ms.
 */
package app.ui.effects

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import app.adaptive.ScrollPosition
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

@Composable
fun rememberPersistedLazyListState(
    initialScrollPosition: ScrollPosition,
    persistPosition: (ScrollPosition) -> Unit,
): LazyListState {
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = initialScrollPosition.firstVisibleItemIndex,
        initialFirstVisibleItemScrollOffset = initialScrollPosition.firstVisibleItemScrollOffset,
    )

    // remember keeps one derived state across recompositions, and reading it tracks both the index
    // and the offset, so a change to either one gives a new ScrollPosition.
    val stateRef = remember {
        derivedStateOf {
            ScrollPosition(
                firstVisibleItemIndex = listState.firstVisibleItemIndex,
                firstVisibleItemScrollOffset = listState.firstVisibleItemScrollOffset,
            )
        }
    }

    // The position is saved at once on URL navigation, without waiting for the debounce below.
    bindNavigation(
        onUrl = {
            persistPosition(stateRef.value)
        },
    )

    // Persist the position once scrolling has settled.
    LaunchedEffect(listState) {
        // If scroll changes arrive at 0, 100 and 250 ms and then stop, only the 250 ms position is
        // saved, at about 550 ms. The starting position is also emitted first and saved 300 ms
        // later if nothing changes.
        snapshotFlow { stateRef.value }
            .debounce(300)
            .collectLatest { persistPosition(it) }
    }

    return listState
}
