package app.sport.ui

import androidx.compose.foundation.lazy.LazyListState

class TodayBetsCoroutine(val listState: LazyListState) {

    suspend fun run() {
        // Suspends for as long as listState.k does, so run must be called from a coroutine.
        this.listState.k(0, 0)
    }
}
