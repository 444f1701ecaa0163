/*
 * Bundles four deferred computations behind one no-argument function selected by kind. Three kinds
 * forward cast arguments to library calls. Kind 2 is computed here: it picks the last primary
 * header at or before the first visible index of a lazy list measurement.
 */
package app.deferred.calls;

import app.base.NullaryFunction;
import app.galrorix.ItemsSnapshot;
import app.galrorix.LazyItem;

import com.braze.models.outgoing.event.a_2;
import com.braze.requests.d_2;
import com.braze.ui.UserJavascriptInterfaceBase;

import java.util.ArrayList;
import java.util.Iterator;

import lazylist.LazyMeasure;

public final class DeferredMultiSupplier implements NullaryFunction {
   public final int kind;
   public final Object first;
   public final Object second;

   public DeferredMultiSupplier(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return a_2.b((String)this.first, (String[])this.second);
      case 1:
         return d_2.a((d_2)this.first, (ArrayList)this.second);
      case 2:
         int firstVisible = ((LazyMeasure)this.second).firstVisibleIndex();
         Iterator<LazyItem.HeaderItem> headers = ((ItemsSnapshot)this.first).primaryHeaders.iterator();

         // Last header whose index does not exceed the first visible index
         LazyItem.HeaderItem current;
         // The loop relies on primaryHeaders being in ascending index order, since it stops at the
         // first header past the visible index. With headers at 0, 5 and 12 and firstVisible 7,
         // current ends as the header at 5. With no headers, or a firstVisible below every header,
         // the result is null.
         for(current = null; headers.hasNext(); ) {
            LazyItem.HeaderItem candidate = headers.next();
            if (candidate.index > firstVisible) {
               break;
            }
            current = candidate;
         }

         return current;
      default:
         return UserJavascriptInterfaceBase.w((String)this.first, (String)this.second);
      }
   }
}
