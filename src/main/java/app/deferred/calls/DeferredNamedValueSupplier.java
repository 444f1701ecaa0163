/*
 * Stores a name, a value and a selector, and on invoke passes the pair to one of four library
 * calls, returning its result. Kinds 0, 1 and 2 each pick a fixed call. Any larger or negative
 * kind falls through to the call in the images package.
 */
package app.deferred.calls;

import app.base.NullaryFunction;

import com.braze.Braze;
import com.braze.models.outgoing.event.a_2;
import com.braze.triggers.managers.b_2;

public final class DeferredNamedValueSupplier implements NullaryFunction {
   public final int kind;
   public final String name;
   public final String value;

   public DeferredNamedValueSupplier(int kind, String name, String value) {
      this.kind = kind;
      this.name = name;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.kind) {
      case 0:
         result = a_2.f(this.name, this.value);
         break;
      case 1:
         result = b_2.b(this.name, this.value);
         break;
      case 2:
         result = Braze.K0(this.name, this.value);
         break;
      default:
         result = com.braze.images.a_2.c(this.name, this.value);
      }

      return result;
   }
}
