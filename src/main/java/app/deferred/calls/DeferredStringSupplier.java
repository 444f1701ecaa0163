/*
 * Defers one of five single-string library calls selected by kind, passing the stored key and
 * returning the call's result. Kinds 0 to 3 each map to one call, and any other value, including
 * negatives, reaches the image loader call.
 */
package app.deferred.calls;

import app.base.NullaryFunction;

import com.braze.images.DefaultBrazeImageLoader;
import com.braze.models.outgoing.event.a_2;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.triggers.utils.c_2;
import com.braze.ui.UserJavascriptInterfaceBase;

public final class DeferredStringSupplier implements NullaryFunction {
   public final int kind;
   public final String key;

   public DeferredStringSupplier(String key, int kind) {
      this.kind = kind;
      this.key = key;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return a_2.p(this.key);
      case 1:
         return BrazeFirebaseMessagingService.Companion.f(this.key);
      case 2:
         return c_2.a(this.key);
      case 3:
         return UserJavascriptInterfaceBase.p(this.key);
      default:
         return DefaultBrazeImageLoader.j(this.key);
      }
   }
}
