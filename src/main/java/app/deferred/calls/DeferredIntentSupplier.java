/*
 * Captures a string key and an extra argument so one of four library calls can run later when
 * invoke is called. Kinds 0 to 2 treat the extra as a String. Any other kind treats the extra as
 * an Intent and passes it with the key to the push receiver companion.
 */
package app.deferred.calls;

import android.content.Intent;

import app.base.NullaryFunction;

import com.braze.models.outgoing.event.a_2;
import com.braze.push.BrazePushReceiver;
import com.braze.triggers.managers.b_2;

public final class DeferredIntentSupplier implements NullaryFunction {
   public final int kind;
   public final String key;
   public final Object extra;

   public DeferredIntentSupplier(int kind, String key, Object extra) {
      this.kind = kind;
      this.key = key;
      this.extra = extra;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return a_2.t(this.key, (String)this.extra);
      case 1:
         return b_2.a(this.key, (String)this.extra);
      case 2:
         return com.braze.images.a_2.d(this.key, (String)this.extra);
      default:
         Intent intent = (Intent)this.extra;
         return BrazePushReceiver.Companion.y(this.key, intent);
      }
   }
}
