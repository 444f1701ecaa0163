/*
 * After the timed delay, computes the next page position for a hero-banner list and animates to
 * it. Infinite banners always step one item. Finite banners choose target index and offset from
 * pageCount and the current index within a pageCount cycle, using BannerMetrics viewport, page
 * size, spacing, padding and density. Non-timed behaviour or an empty item count returns without
 * scrolling.
 */
package app.banner

import app.viewmodels.HomeViewModel.HeroBannerData
import app.viewmodels.HomeViewModel.HeroBannerData.ScrollBehaviour.Timed
import androidx.compose.foundation.lazy.LazyListState
import app.banner.BannerMetrics as ScrollPageInfo
import app.banner.BannerMetrics.ScrollPageAction
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

suspend fun heroBannerPageScroll(state: HeroBannerData, itemCount: Int, layoutInfo: ScrollPageInfo, listState: LazyListState) {
  val scrollBehaviour = state.scrollBehaviour
  if (scrollBehaviour !is Timed) return
  if (itemCount <= 0) return
  // Position is read after the delay so it reflects any manual scroll made during the wait.
  delay(scrollBehaviour.delay)
  val firstVisibleItemIndex = listState.firstVisibleItemIndex
  val firstVisibleItemScrollOffset = listState.firstVisibleItemScrollOffset

  val pageCount = layoutInfo.pageCount
  // Index within the current cycle; e.g. pageCount 5, index 7 gives 2. Zero pages give 0 and avoid
  // dividing by zero.
  val interval = if (pageCount == 0) 0 else firstVisibleItemIndex%pageCount
  val result = if (layoutInfo.infinite) {
    ScrollPageAction(firstVisibleItemIndex+1, 0)
  } else {
    if (pageCount == 0) {
      // With no pages the target is the current position, so the animation does not move.
      ScrollPageAction(firstVisibleItemIndex, firstVisibleItemScrollOffset)
    } else if(pageCount == 1) {
      ScrollPageAction(firstVisibleItemIndex+1, 0)
    } else if(pageCount == 2){
      // Example: viewport 400, pageSize 300, spacing 16, contentPadding 24, density 2 gives offset
      // -(400-316-24)-2 = -62 on the next item.
      if (firstVisibleItemScrollOffset == 0) {
        ScrollPageAction(
          firstVisibleItemIndex + 1,
          (-(layoutInfo.viewport - (layoutInfo.pageSize + layoutInfo.spacing) - layoutInfo.contentPadding)
            - layoutInfo.density.density)
            .roundToInt()
        )
      } else {
        ScrollPageAction(firstVisibleItemIndex + 2, 0)
      }
    } else {
      // Centering offset: viewport 400, pageSize 300, spacing 16 gives -((50)-16) = -34 on the
      // next item.
      if (interval == 0 && firstVisibleItemScrollOffset == 0) {
        ScrollPageAction(
          firstVisibleItemIndex + 1,
          (-((layoutInfo.viewport - layoutInfo.pageSize) / 2 - layoutInfo.spacing))
            .roundToInt()
        )
      } else if (interval == pageCount - 2) {
        ScrollPageAction(firstVisibleItemIndex + 2, 0)
      } else if (interval == pageCount - 3) {
        ScrollPageAction(
          firstVisibleItemIndex + 2, (-(layoutInfo.viewport - (layoutInfo.pageSize + layoutInfo.spacing) - layoutInfo.contentPadding)
           - layoutInfo.density.density).roundToInt()
        )
      } else {
        ScrollPageAction(
          firstVisibleItemIndex + 2, (-((layoutInfo.viewport - layoutInfo.pageSize) / 2 - layoutInfo.spacing))
            .roundToInt()
        )
      }

    }
  }
  // Suspends until the animation finishes or the coroutine is cancelled.
  listState.animateScrollToItem(result.index, result.offset)
}
