package app.galrorix;

import kotlin.jvm.functions.Function0;
import collections.ImmutableList;
import core.NoWhenBranchException;
import lazylist.LazyItemInfo;
import lazylist.LazyMeasure;
import runtime.MutableStateHolder;

import java.util.Iterator;

/**
 * Finds the secondary header for the item under the sticky header's lower edge. Returns null when
 * none applies.
 */
public final class HeaderFinder implements Function0 {
   public final LazyMeasure listState;
   public final MutableStateHolder headerSizeState;
   public final ItemsSnapshot snapshot;

   public HeaderFinder(LazyMeasure listState, MutableStateHolder headerSizeState, ItemsSnapshot snapshot) {
      this.listState = listState;
      this.headerSizeState = headerSizeState;
      this.snapshot = snapshot;
   }

   @Override
   public final Object invoke() {
      Iterator iterator = ((Iterable)this.listState.layoutInfo().visibleItems()).iterator();
      Object found;

      // first visible item that spans the header's lower edge
      while(true) {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }

         found = iterator.next();
         LazyItemInfo info = (LazyItemInfo)found;
         int offset = info.offset();
         if (offset > ((Number)this.headerSizeState.getValue()).intValue()) {
            continue;
         }

         int start = info.offset();
         if (info.size() + start > ((Number)this.headerSizeState.getValue()).intValue()) {
            break;
         }
      }

      // An index outside the snapshot, a primary header or a dummy item all yield null.
      LazyItemInfo info = (LazyItemInfo)found;
      if (info != null) {
         int index = info.getIndex();
         if (index >= 0) {
            ImmutableList<LazyItem> items = this.snapshot.items;
            if (index < items.size()) {
               LazyItem item = items.get(index);
               if (!(item instanceof LazyItem.PrimaryHeaderItem) && !(item instanceof LazyItem.DummyItem)) {
                  if (item instanceof LazyItem.SecondaryHeaderItem) {
                     return (LazyItem.SecondaryHeaderItem)item;
                  }

                  // secondaryIndex is used without a range check, so it must point inside items.
                  // If it points at anything other than a secondary header, the result is null.
                  if (item instanceof LazyItem.ContentItem) {
                     Object header = items.get(((LazyItem.ContentItem)item).secondaryIndex);
                     if (header instanceof LazyItem.SecondaryHeaderItem) {
                        return (LazyItem.SecondaryHeaderItem)header;
                     }
                  } else {
                     // Every LazyItem subtype must be handled above, or this throws.
                     if (!(item instanceof LazyItem.IndexedContentItem)) {
                        throw new NoWhenBranchException();
                     }

                     Object header = items.get(((LazyItem.IndexedContentItem)item).secondaryIndex);
                     if (header instanceof LazyItem.SecondaryHeaderItem) {
                        return (LazyItem.SecondaryHeaderItem)header;
                     }
                  }
               }
            }
         }
      }

      return null;
   }
}
