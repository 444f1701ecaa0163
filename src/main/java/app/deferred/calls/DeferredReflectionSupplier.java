/*
 * Passes a stored key to one of three library calls chosen by kind and returns that call's result
 * when invoked. Kinds 0 and 1 pick fixed calls, and every kind above 1 uses the reflection helper.
 */
package app.deferred.calls;

import app.base.NullaryFunction;

import com.braze.models.outgoing.event.a_2;
import com.braze.storage.p_2;
import com.braze.support.ReflectionUtils;

public final class DeferredReflectionSupplier implements NullaryFunction {
   public final int kind;
   public final String key;

   public DeferredReflectionSupplier(String key, int kind) {
      this.kind = kind;
      this.key = key;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return a_2.j(this.key);
      case 1:
         return p_2.h(this.key);
      default:
         return ReflectionUtils.b(this.key);
      }
   }
}
