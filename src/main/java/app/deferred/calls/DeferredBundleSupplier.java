/*
 * Wraps one of four library calls as a no-argument function so the call can run later. The
 * constructor stores a selector and two untyped arguments. When invoked, it casts those arguments
 * to the types the chosen call expects and returns that call's result unchanged.
 */
package app.deferred.calls;

import android.os.Bundle;

import app.base.NullaryFunction;

import com.braze.models.outgoing.event.a_2;
import com.braze.models.push.BrazeNotificationPayload;
import com.braze.triggers.managers.b_2;
import com.braze.ui.actions.brazeactions.steps.StepData;

import java.util.Map;

import ranges.IntRangeFactory;

public final class DeferredBundleSupplier implements NullaryFunction {
   public final int kind;
   public final Object first;
   public final Object second;

   public DeferredBundleSupplier(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      // Kinds outside 0 to 2 all take the default branch, which expects first to be an
      // IntRangeFactory and second a StepData.
      switch(this.kind) {
      case 0:
         return a_2.l((String)this.first, (String)this.second);
      case 1:
         String key = (String)this.first;
         return BrazeNotificationPayload.Companion.c((Bundle)this.second, key);
      case 2:
         return b_2.a((String)this.first, (Map)this.second);
      default:
         return StepData.e((IntRangeFactory)this.first, (StepData)this.second);
      }
   }
}
