/*
 * Captures HeaderRow's snapshot, modifier, list state and changed mask so the composer can run
 * HeaderRow again with the same arguments.
 */
package app.galrorix;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

public final class LayoutInvoker implements Function2 {
   public final ItemsSnapshot snapshot;
   public final androidx.compose.ui.Modifier modifier;
   public final LazyListState listState;
   public final int changed;

   public LayoutInvoker(ItemsSnapshot snapshot, androidx.compose.ui.Modifier modifier, LazyListState listState, int changed) {
      this.snapshot = snapshot;
      this.modifier = modifier;
      this.listState = listState;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      // The lowest bit is set on the captured mask before updateChangedFlags, so changed 6 becomes
      // 7; the composer's own flags argument is not used.
      GalroRixContent.HeaderRow(this.snapshot, this.modifier, this.listState, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
