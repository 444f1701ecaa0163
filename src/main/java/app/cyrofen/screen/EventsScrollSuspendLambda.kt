package app.cyrofen.screen

import E0.N0_2
import androidx.compose.foundation.lazy.LazyListState

/** Suspending body launched by [ScrollOnOffsetChange] for each received offset. */
suspend fun eventsScrollSuspendLambda(scrollState: LazyListState, offset: Float) {
    // Runs inside the coroutine launched for each offset, so several calls can overlap.
    N0_2.d(scrollState, offset)
}
