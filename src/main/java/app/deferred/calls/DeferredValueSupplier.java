/*
 * Keeps a key and a selector so one of three library calls can be made later with that key. Kinds
 * 0 and 1 pick fixed calls; anything else uses the image loader's call.
 */
package app.deferred.calls;

import app.base.NullaryFunction;

import com.braze.images.DefaultBrazeImageLoader;
import com.braze.models.outgoing.event.a_2;
import com.braze.storage.h0_2;

public final class DeferredValueSupplier implements NullaryFunction {
   public final int kind;
   public final String key;

   public DeferredValueSupplier(String key, int kind) {
      this.kind = kind;
      this.key = key;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return a_2.h(this.key);
      case 1:
         return h0_2.a(this.key);
      default:
         return DefaultBrazeImageLoader.m(this.key);
      }
   }
}
