/*
 * Defers one of two library calls that take the same key and BrazeProperties pair. Kind 0 picks
 * the first call and every other kind value picks the second; invoke returns that call's result
 * unchanged.
 */
package app.deferred.calls;

import app.base.NullaryFunction;

import com.braze.Braze;
import com.braze.models.outgoing.BrazeProperties;
import com.braze.models.outgoing.event.a_2;

public final class DeferredEventSupplier implements NullaryFunction {
   public final int kind;
   public final String key;
   public final BrazeProperties properties;

   public DeferredEventSupplier(String key, BrazeProperties properties, int kind) {
      this.kind = kind;
      this.key = key;
      this.properties = properties;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return a_2.b(this.key, this.properties);
      default:
         return Braze.W0(this.key, this.properties);
      }
   }
}
