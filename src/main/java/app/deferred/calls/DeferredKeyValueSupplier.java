/*
 * Holds a name, a value and a selector so a two-string library call can be made later. Kind 0 runs
 * one call, and every other kind runs the push receiver companion call; invoke returns that call's
 * result.
 */
package app.deferred.calls;

import app.base.NullaryFunction;

import com.braze.models.outgoing.event.a_2;
import com.braze.push.BrazePushReceiver;

public final class DeferredKeyValueSupplier implements NullaryFunction {
   public final int kind;
   public final String name;
   public final String value;

   public DeferredKeyValueSupplier(int kind, String name, String value) {
      this.kind = kind;
      this.name = name;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return a_2.j(this.name, this.value);
      default:
         return BrazePushReceiver.Companion.e(this.name, this.value);
      }
   }
}
