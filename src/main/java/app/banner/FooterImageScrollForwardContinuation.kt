package app.banner

import compose.LazyMeasure

suspend fun footerImageScrollForward(scrollState: LazyMeasure, distance: Float) {
  // A positive distance scrolls toward the end; a negative one scrolls toward the start.
  scrollState.scrollBy(distance)
}
