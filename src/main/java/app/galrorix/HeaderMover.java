/*
 * Runs one of two actions, picked by kind. Kind 0 reads the current secondary header from a State
 * and scans the ItemsSnapshot for the next header of either kind after it, returning that header
 * or null. Any other kind sets a MutableState to true when the freebet info has no selected bonus
 * id, and returns Unit.
 */
package app.galrorix;

import kotlin.jvm.functions.Function0;
import app.bet.quickbet.FreebetInfosForQuickbet;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import app.logging.Logger;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class HeaderMover implements Function0 {
   public final int kind;
   public final Object first;
   public final Object second;

   public HeaderMover(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         // For kind 0, first must be a State holding a SecondaryHeaderItem and second an
         // ItemsSnapshot; other types fail the casts.
         LazyItem.SecondaryHeaderItem current = (LazyItem.SecondaryHeaderItem)((State)this.first).getValue();
         LazyItem next = null;
         if (current != null) {
            ImmutableList<LazyItem> items = ((ItemsSnapshot)this.second).items;
            int size = items.size();
            // With current index 3 and 10 items, positions 4 to 9 are checked; a current header at
            // the last index finds nothing.
            int position = current.getIndex() + 1;
            if (position >= 0 && position < size) {
               int lastIndex = CollectionsKt.getLastIndex(items);
               if (position <= lastIndex) {
                  // next header of either kind after the current one
                  while(true) {
                     LazyItem candidate = items.get(position);
                     if (candidate instanceof LazyItem.PrimaryHeaderItem || candidate instanceof LazyItem.SecondaryHeaderItem) {
                        next = candidate;
                        break;
                     }

                     if (position == lastIndex) {
                        break;
                     }

                     ++position;
                  }
               }
            }

            // This log runs only when a current header exists, and it also records a null result.
            Logger.INSTANCE.log("HeaderOffS nextMover: " + next);
         }

         return next;
      default:
         // The state is only ever set to true here, never reset.
         if (((FreebetInfosForQuickbet)this.first).getSelectedFreebetBonusId() == null) {
            ((MutableState)this.second).setValue(Boolean.TRUE);
         }

         return Unit.INSTANCE;
      }
   }
}
