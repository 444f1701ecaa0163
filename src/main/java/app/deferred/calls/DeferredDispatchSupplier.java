/*
 * Holds a selector and two untyped arguments, and when invoked either returns a library call's
 * result or performs a side effect and returns Unit. Kind 1 reports a dialog outcome to a
 * continuation callback. The default kind parses an info URL from a quickbet error and hands the
 * resulting Uri to a callback.
 */
package app.deferred.calls;

import app.base.NullaryFunction;
import app.base.UnaryFunction;

import android.net.Uri;

import com.braze.models.outgoing.event.a_2;
import com.belmenix.app.entities.domain.QuickbetError;

import core.Unit;

import dialog.ResultDialog;

import popover.ticket.DialogResult;
import popover.ticket.PopoverTicketDialogVisuals;

public final class DeferredDispatchSupplier implements NullaryFunction {
   public final int kind;
   public final Object first;
   public final Object second;

   public DeferredDispatchSupplier(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Fixes kind 2 and stores the action in second and the key in first, which is the order case 2
    * of invoke reads them back.
    */
   public DeferredDispatchSupplier(com.braze.triggers.actions.a_2 action, String key) {
      this.kind = 2;
      this.second = action;
      this.first = key;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return a_2.p((String)this.first, (String)this.second);
      case 1:
         // A dialog that needs acceptance reports Accepted and any other reports Closed, so the
         // callback is called exactly once either way.
         if (((PopoverTicketDialogVisuals)this.first).needAccept) {
            ((ResultDialog.ContinuationCallback)this.second).invoke(DialogResult.Accepted);
            break;
         }

         ((ResultDialog.ContinuationCallback)this.second).invoke(DialogResult.Closed);
         break;
      case 2:
         return com.braze.triggers.managers.a_2.a((com.braze.triggers.actions.a_2)this.second, (String)this.first);
      default:
         // Second must be a ShowInfoUrl error here, because the cast throws for any other
         // QuickbetError.
         Uri infoUri = Uri.parse(((QuickbetError.ShowInfoUrl)((QuickbetError)this.second)).getInfoAbsoluteUrl());
         ((UnaryFunction)this.first).invoke(infoUri);
         break;
      }

      // Branch 1 and the default break out to this line, so each side-effect branch returns Unit
      // rather than a value.
      return Unit.INSTANCE;
   }
}
