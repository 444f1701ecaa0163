/*
 * Scrolls the list backward by offset pixels; a negative offset scrolls forward.
 */
package app.banner

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

suspend fun footerImageScrollReverse(scrollState: LazyListState, offset: Float) {
  scrollState.scrollBy(-offset)
}
