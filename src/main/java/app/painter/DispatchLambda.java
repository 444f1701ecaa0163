/*
 * A single-argument function whose behaviour depends on kind. Kind 0 places the stored Placeable
 * at offset 0, 0 in the given placement scope and returns Unit. Any other kind passes the stored
 * string and the incoming BrazeUser to a JavaScript interface call and returns its result.
 */
package app.painter;

import kotlin.jvm.functions.Function1;

import com.braze.BrazeUser;
import com.braze.ui.UserJavascriptInterfaceBase;

import core.Unit;

import layout.Placeable;

public final class DispatchLambda implements Function1 {
   public final int kind;
   public final Object payload;

   public DispatchLambda(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object argument) {
      switch(this.kind) {
      case 0:
         Placeable.PlacementScope.place((Placeable.PlacementScope)argument, (Placeable)this.payload, 0, 0);
         return Unit.INSTANCE;
      default:
         return UserJavascriptInterfaceBase.u((String)this.payload, (BrazeUser)argument);
      }
   }
}
