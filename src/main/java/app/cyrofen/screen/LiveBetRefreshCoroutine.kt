package app.cyrofen.screen

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class LiveBetRefreshCoroutine(
    private val navigator: LazyListState,
) : suspend (CoroutineScope) -> Unit {

    // Scrolls the list back to its first item.
    override suspend fun invoke(scope: CoroutineScope) {
        // An offset of 0 puts the first item's top at the list's top edge.
        navigator.scrollToItem(0, 0)
    }
}
