/*
 * Defers one of three two-argument library calls chosen by kind. The stored arguments are untyped
 * and only cast in invoke, so the caller must match types to kind. Kind 0 needs a String and an
 * h_2, kind 1 needs a d_2 and an m_2, and any other kind needs two Strings.
 */
package app.deferred.calls;

import app.base.NullaryFunction;

import com.braze.enums.h_2;
import com.braze.models.outgoing.event.a_2;
import com.braze.models.response.m_2;
import com.braze.requests.d_2;

public final class DeferredPairSupplier implements NullaryFunction {
   public final int kind;
   public final Object first;
   public final Object second;

   public DeferredPairSupplier(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return a_2.b((String)this.first, (h_2)this.second);
      case 1:
         return d_2.a((d_2)this.first, (m_2)this.second);
      default:
         return com.braze.images.a_2.a((String)this.first, (String)this.second);
      }
   }
}
