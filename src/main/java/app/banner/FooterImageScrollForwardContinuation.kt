/*
 * Scrolls the list forward by distance pixels, suspending until the scroll completes.
 */
package app.banner

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

suspend fun footerImageScrollForward(scrollState: LazyListState, distance: Float) {
  scrollState.scrollBy(distance)
}
