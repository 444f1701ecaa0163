/*
 * Defers one of six single-argument library calls, each taking the stored key. The kind given at
 * construction fixes which call runs. Invoke evaluates that call every time it is invoked, so
 * nothing is cached and repeated invocations repeat the call.
 */
package app.deferred.calls;

import app.base.NullaryFunction;

import com.braze.BrazeUser;
import com.braze.models.outgoing.event.a_2;
import com.braze.requests.l_2;
import com.braze.storage.p_2;
import com.braze.triggers.managers.b_2;
import com.braze.ui.BrazeWebViewActivity$createWebViewClient$1;

public final class DeferredKeySupplier implements NullaryFunction {
   public final int kind;
   public final String key;

   /**
    * The arguments come key first, then kind, unlike the package's two-argument suppliers, which
    * take kind first.
    */
   public DeferredKeySupplier(String key, int kind) {
      this.kind = kind;
      this.key = key;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.kind) {
      case 0:
         result = a_2.n(this.key);
         break;
      case 1:
         result = l_2.b(this.key);
         break;
      case 2:
         result = p_2.k(this.key);
         break;
      case 3:
         result = b_2.a(this.key);
         break;
      case 4:
         result = BrazeWebViewActivity$createWebViewClient$1.a(this.key);
         break;
      default:
         result = BrazeUser.w(this.key);
      }

      return result;
   }
}
