/*
 * Finds the secondary header that belongs to the list row now crossing the lower edge of the
 * header area. It walks the visible items of a LazyListState and compares each row's offset and
 * size with the header size held in a State. It then maps the chosen row's index into the
 * ItemsSnapshot list. Both states are read on every call, so the result follows scrolling and
 * header resizing.
 */
package app.galrorix;

import kotlin.jvm.functions.Function0;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.State;

import java.util.Iterator;

public final class HeaderFinder implements Function0 {
   public final LazyListState listState;
   public final State headerSizeState;
   public final ItemsSnapshot snapshot;

   public HeaderFinder(LazyListState listState, State headerSizeState, ItemsSnapshot snapshot) {
      this.listState = listState;
      this.headerSizeState = headerSizeState;
      this.snapshot = snapshot;
   }

   @Override
   public final Object invoke() {
      Iterator iterator = ((Iterable)this.listState.getLayoutInfo().getVisibleItemsInfo()).iterator();
      Object found;

      // first visible item that spans the header's lower edge
      while(true) {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }

         found = iterator.next();
         LazyListItemInfo info = (LazyListItemInfo)found;
         int offset = info.getOffset();
         // Rows that start below the header edge are skipped; with header size 100, a row at
         // offset 150 is passed over.
         if (offset > ((Number)this.headerSizeState.getValue()).intValue()) {
            continue;
         }

         int start = info.getOffset();
         // A row at offset 40 with size 80 ends at 120, past 100, so it is chosen; a row at offset
         // -20 with size 60 ends at 40, and the scan goes on.
         if (info.getSize() + start > ((Number)this.headerSizeState.getValue()).intValue()) {
            break;
         }
      }

      LazyListItemInfo info = (LazyListItemInfo)found;
      if (info != null) {
         int index = info.getIndex();
         if (index >= 0) {
            ImmutableList<LazyItem> items = this.snapshot.items;
            if (index < items.size()) {
               LazyItem item = items.get(index);
               // Primary headers and dummy rows have no secondary header, so they give null.
               if (!(item instanceof LazyItem.PrimaryHeaderItem) && !(item instanceof LazyItem.DummyItem)) {
                  if (item instanceof LazyItem.SecondaryHeaderItem) {
                     return (LazyItem.SecondaryHeaderItem)item;
                  }

                  if (item instanceof LazyItem.ContentItem) {
                     // Content rows point at their header through secondaryIndex, which must be a
                     // valid index into this same list; a non-header entry there gives null.
                     Object header = items.get(((LazyItem.ContentItem)item).secondaryIndex);
                     if (header instanceof LazyItem.SecondaryHeaderItem) {
                        return (LazyItem.SecondaryHeaderItem)header;
                     }
                  } else {
                     if (!(item instanceof LazyItem.IndexedContentItem)) {
                        // Any other LazyItem subtype fails here.
                        throw new NoWhenBranchMatchedException();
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
