package app.banner

import compose.LazyMeasure

suspend fun footerImageScrollReverse(scrollState: LazyMeasure, offset: Float) {
  // Negates offset, so a positive value scrolls toward the start.
  scrollState.scrollBy(-offset)
}
