/*
 * Stores a key and a selector, and on invoke passes the key to one of three library calls and
 * returns its result. Kinds 0 and 1 pick the first two calls; any other value picks the third.
 */
package app.deferred.calls;

import app.base.NullaryFunction;

import com.braze.BrazeUser;
import com.braze.models.outgoing.event.a_2;
import com.braze.push.BrazePushReceiver;

public final class DeferredKeyTypeSupplier implements NullaryFunction {
   public final int kind;
   public final String key;

   public DeferredKeyTypeSupplier(String key, int kind) {
      this.kind = kind;
      this.key = key;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return a_2.l(this.key);
      case 1:
         return BrazePushReceiver.Companion.l(this.key);
      default:
         return BrazeUser.d(this.key);
      }
   }
}
