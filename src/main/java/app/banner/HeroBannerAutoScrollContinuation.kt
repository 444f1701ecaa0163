package app.banner

import app.adaptive.ScrollPosition
import androidx.compose.foundation.lazy.LazyListState

suspend fun heroBannerAutoScroll(interval: Int, pager: ScrollPosition, listState: LazyListState) {
  if (interval <= 0 || pager.firstVisibleItemIndex != 0) return
  // Jump near the middle of the virtually endless list, aligned to the first page.
  val scrollTo = Int.MAX_VALUE / 2
  val offset = scrollTo % interval
  // For example, interval 5: 1073741823 % 5 = 3, giving index 1073741820, a multiple of 5.
  val offsetIndex = scrollTo - offset
  listState.scrollToItem(offsetIndex, pager.firstVisibleItemScrollOffset)
}
