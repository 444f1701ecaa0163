/*
 * Runs the GalroRixList composable again with a stored snapshot, modifier, state and changed mask
 * each time the composer calls it.
 */
package app.galrorix;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Captures GalroRixList's arguments so the composer can re-invoke it unchanged.
 */
public final class ModifierInvoker implements Function2 {
   public final ItemsSnapshot snapshot;
   public final androidx.compose.ui.Modifier modifier;
   public final GalroRixState state;
   public final int changed;

   public ModifierInvoker(ItemsSnapshot snapshot, androidx.compose.ui.Modifier modifier, GalroRixState state, int changed) {
      this.snapshot = snapshot;
      this.modifier = modifier;
      this.state = state;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      // The captured mask gets its lowest bit set before updateChangedFlags, so 4 becomes 5; the
      // flags passed to invoke are dropped.
      GalroRixContent.GalroRixList(this.snapshot, this.modifier, this.state, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
