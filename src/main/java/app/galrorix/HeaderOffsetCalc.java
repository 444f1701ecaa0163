/*
 * Computes a pixel offset for a header from the on-screen position of the current item. It finds
 * the visible row whose index matches the item held in one State. It then compares that row's
 * offset with the header size and a default offset, each held in its own State. When the row is
 * within reach of the header, the result is the row's offset minus the header size; otherwise it
 * is the default offset, or 0 when that is null.
 */
package app.galrorix;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.State;

import java.util.Iterator;

public final class HeaderOffsetCalc implements Function0 {
   public final LazyListState listState;
   public final State currentItem;
   public final State defaultOffset;
   public final State headerSize;

   public HeaderOffsetCalc(LazyListState listState, State currentItem, State defaultOffset, State headerSize) {
      this.listState = listState;
      this.currentItem = currentItem;
      this.defaultOffset = defaultOffset;
      this.headerSize = headerSize;
   }

   @Override
   public final Object invoke() {
      Iterator iterator = ((Iterable)this.listState.getLayoutInfo().getVisibleItemsInfo()).iterator();
      Integer itemOffset;
      Object found;
      LazyListItemInfo info;
      LazyItem current;

      do {
         itemOffset = null;
         if (!iterator.hasNext()) {
            found = null;
            break;
         }

         found = iterator.next();
         info = (LazyListItemInfo)found;
         current = (LazyItem)this.currentItem.getValue();
      } while(current == null || info.getIndex() != current.getIndex());

      LazyListItemInfo match = (LazyListItemInfo)found;
      if (match != null) {
         itemOffset = match.getOffset();
      }

      Integer fallback = (Integer)this.defaultOffset.getValue();
      Integer size = (Integer)this.headerSize.getValue();
      int result;
      if (itemOffset != null && fallback != null && size != null) {
         int offsetValue = itemOffset;
         int fallbackValue = fallback;
         // With size 100 and default 0, offset 60 gives -40, while offset 150 falls back to 0.
         if (offsetValue <= size.intValue() + fallbackValue) {
            result = itemOffset.intValue() - size.intValue();
         } else {
            result = fallback != null ? fallback.intValue() : 0;
         }
      } else {
         result = fallback != null ? fallback.intValue() : 0;
      }

      return result;
   }
}
