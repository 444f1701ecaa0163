/*
 * Defers a call that takes a name and a value. Kind 0 sends the pair to one library call, and
 * every other kind sends it to Braze.I; invoke returns that call's result.
 */
package app.deferred.calls;

import app.base.NullaryFunction;

import com.braze.Braze;
import com.braze.models.outgoing.event.a_2;

public final class DeferredNamedSupplier implements NullaryFunction {
   public final int kind;
   public final String name;
   public final String value;

   public DeferredNamedSupplier(int kind, String name, String value) {
      this.kind = kind;
      this.name = name;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return a_2.r(this.name, this.value);
      default:
         String value = this.value;
         return Braze.I(this.name, value);
      }
   }
}
