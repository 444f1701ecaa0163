package app.sport.ui

import app.galrorix.GalroRixState

/**
 * When hasOffset is true, offset must be non-null, or the !! throws.
 */
suspend fun GalroRixState.LeagueHeaderSuspend(index: Int, hasOffset: Boolean, offset: Int?) {
   val listState = this.listState;
   val scrollOffset: Int;
   val targetIndex: Int = index;
   if (hasOffset) {
      scrollOffset = offset!!;
   } else {
      // Without an explicit offset, scroll so the item sits below the header.
      scrollOffset = -this.headerState.headerHeight.intValue;
   }

   // A header 56 px high gives scrollToItem(index, -56).
   listState.scrollToItem(targetIndex, scrollOffset);
}
