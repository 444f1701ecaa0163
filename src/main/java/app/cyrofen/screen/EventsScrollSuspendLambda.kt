package app.cyrofen.screen

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

/** Suspending body launched by [ScrollOnOffsetChange] for each received offset. */
suspend fun eventsScrollSuspendLambda(scrollState: LazyListState, offset: Float) {
    // Runs inside the coroutine launched for each offset, so several calls can overlap.
    scrollState.animateScrollBy(offset)
}
