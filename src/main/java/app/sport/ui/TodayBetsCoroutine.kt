package app.sport.ui

import androidx.compose.foundation.lazy.LazyListState

class TodayBetsCoroutine(val listState: LazyListState) {

    suspend fun run() {
        // Suspends until the list has scrolled to the top, so run must be called from a coroutine.
        this.listState.scrollToItem(0, 0)
    }
}
