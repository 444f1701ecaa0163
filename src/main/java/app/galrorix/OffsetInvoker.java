package app.galrorix;

import app.base.BinaryFunction;
import app.base.UnaryFunction;
import compose.Dimens;
import core.Unit;
import runtime.Composer;

/**
 * Captures GalroRixLazyColumn's arguments for recomposition.
 */
public final class OffsetInvoker implements BinaryFunction {
   public final androidx.compose.ui.d_2 modifier;
   public final GalroRixState state;
   public final UnaryFunction content;
   public final int changed;
   public final int defaults;

   public OffsetInvoker(androidx.compose.ui.d_2 modifier, GalroRixState state, UnaryFunction content, int changed, int defaults) {
      this.modifier = modifier;
      this.state = state;
      this.content = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      // Only changed gets bit 0 forced on. defaults is passed through as captured.
      int flags = Dimens.updatedFlags(this.changed | 1);
      GalroRixLazyColumnKt.GalroRixLazyColumn(this.modifier, this.state, this.content, (Composer)composer, flags, this.defaults);
      return Unit.INSTANCE;
   }
}
