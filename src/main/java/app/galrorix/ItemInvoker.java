/*
 * Holds a secondary header item, a modifier and a list state so the composer can run ScoreFooter
 * again with them.
 */
package app.galrorix;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

public final class ItemInvoker implements Function2 {
   public final LazyItem.SecondaryHeaderItem item;
   public final androidx.compose.ui.Modifier modifier;
   public final LazyListState listState;

   public ItemInvoker(LazyItem.SecondaryHeaderItem item, androidx.compose.ui.Modifier modifier, LazyListState listState, int changed) {
      this.item = item;
      this.modifier = modifier;
      this.listState = listState;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      // The incoming flags are not read; every run passes the constant 49 through
      // updateChangedFlags.
      GalroRixContent.ScoreFooter(this.item, this.modifier, this.listState, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(49));
      return Unit.INSTANCE;
   }
}
