/*
 * Runs one of two composables again for the composer, chosen by which constructor built it. One
 * form keeps a primary header item and a list state for ScoreHeader. The other keeps an entry
 * scope and an action for Keyboard. Both forms share the modifier field and do not read the
 * composer's flags.
 */
package app.galrorix;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.stake.KeyboardKt;
import collections.EntryScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

public final class SwitchInvoker implements Function2 {
   // 0 renders the primary score header, any other value the keyboard
   public final int kind;
   /**
    * Holds the header item for kind 0 and the entry scope otherwise; second holds the list state
    * or the action in the same way.
    */
   public final Object first;
   public final Object second;
   public final androidx.compose.ui.Modifier modifier;

   public SwitchInvoker(LazyItem.PrimaryHeaderItem item, androidx.compose.ui.Modifier modifier, LazyListState listState, int changed) {
      this.kind = 0;
      this.first = item;
      this.modifier = modifier;
      this.second = listState;
   }

   public SwitchInvoker(EntryScope scope, Function1 action, androidx.compose.ui.Modifier modifier, int changed) {
      this.kind = 1;
      this.first = scope;
      this.second = action;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      switch(this.kind) {
      case 0:
         LazyItem.PrimaryHeaderItem item = (LazyItem.PrimaryHeaderItem)this.first;
         LazyListState listState = (LazyListState)this.second;
         // Each branch uses its own fixed mask through updateChangedFlags: 49 here and 385 below.
         GalroRixContent.ScoreHeader(item, this.modifier, listState, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(49));
         return Unit.INSTANCE;
      default:
         EntryScope scope = (EntryScope)this.first;
         Function1 action = (Function1)this.second;
         KeyboardKt.Keyboard(scope, action, this.modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(385));
         return Unit.INSTANCE;
      }
   }
}
