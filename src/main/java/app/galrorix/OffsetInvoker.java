/*
 * Stores the modifier, the state, the content lambda and two bit masks needed to call
 * GalroRixLazyColumn again from the composer.
 */
package app.galrorix;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Captures GalroRixLazyColumn's arguments for recomposition.
 */
public final class OffsetInvoker implements Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final GalroRixState state;
   public final Function1 content;
   public final int changed;
   /**
    * Passed through unchanged on each run, unlike changed.
    */
   public final int defaults;

   public OffsetInvoker(androidx.compose.ui.Modifier modifier, GalroRixState state, Function1 content, int changed, int defaults) {
      this.modifier = modifier;
      this.state = state;
      this.content = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      // Only changed gains its lowest bit before updateChangedFlags, so 2 becomes 3; the
      // composer's own flags argument is not read.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      GalroRixLazyColumnKt.GalroRixLazyColumn(this.modifier, this.state, this.content, (Composer)composer, flags, this.defaults);
      return Unit.INSTANCE;
   }
}
