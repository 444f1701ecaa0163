package country

import androidx.compose.foundation.lazy.LazyListState

// Scrolls the list back to its first item.
suspend fun CountryLoadEffect(listState: LazyListState) {
    // Jumps without animation to index 0, offset 0, and suspends until done.
    listState.scrollToItem(0, 0)
}
