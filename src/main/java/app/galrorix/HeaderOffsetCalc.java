package app.galrorix;

import kotlin.jvm.functions.Function0;
import lazylist.LazyItemInfo;
import lazylist.LazyMeasure;
import runtime.MutableStateHolder;

import java.util.Iterator;

/**
 * Vertical offset for the current sticky header: the smaller of (item offset - header size) and
 * the default offset.
 */
public final class HeaderOffsetCalc implements Function0 {
   public final LazyMeasure listState;
   public final MutableStateHolder currentItem;
   public final MutableStateHolder defaultOffset;
   public final MutableStateHolder headerSize;

   public HeaderOffsetCalc(LazyMeasure listState, MutableStateHolder currentItem, MutableStateHolder defaultOffset, MutableStateHolder headerSize) {
      this.listState = listState;
      this.currentItem = currentItem;
      this.defaultOffset = defaultOffset;
      this.headerSize = headerSize;
   }

   @Override
   public final Object invoke() {
      Iterator iterator = ((Iterable)this.listState.layoutInfo().visibleItems()).iterator();
      Integer itemOffset;
      Object found;
      LazyItemInfo info;
      LazyItem current;

      do {
         itemOffset = null;
         if (!iterator.hasNext()) {
            found = null;
            break;
         }

         found = iterator.next();
         info = (LazyItemInfo)found;
         current = (LazyItem)this.currentItem.getValue();
      } while(current == null || info.getIndex() != current.getIndex());

      LazyItemInfo match = (LazyItemInfo)found;
      if (match != null) {
         itemOffset = match.offset();
      }

      Integer fallback = (Integer)this.defaultOffset.getValue();
      Integer size = (Integer)this.headerSize.getValue();
      int result;
      if (itemOffset != null && fallback != null && size != null) {
         int offsetValue = itemOffset;
         int fallbackValue = fallback;
         // This compares offset - size against fallback. With size 80 and fallback 20, offset 90
         // gives 10, and offset 120 gives 20.
         if (offsetValue <= size.intValue() + fallbackValue) {
            result = itemOffset.intValue() - size.intValue();
         } else {
            result = fallback != null ? fallback.intValue() : 0;
         }
      } else {
         // If the item is not visible or any state is null, the default offset is used, or 0 when
         // that is null too.
         result = fallback != null ? fallback.intValue() : 0;
      }

      return result;
   }
}
