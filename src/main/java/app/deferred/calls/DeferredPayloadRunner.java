/*
 * Runs one of nine deferred actions, each driven by a single stored payload whose type depends on
 * kind. Some kinds forward the payload to a library call and return its result. Others act on app
 * state and return Unit: they open the new-ticket web page through the settings view model, reset
 * an auth state, or run an optional callback.
 */
package app.deferred.calls;

import app.base.NullaryFunction;
import app.events.AccountNavigationEvent;
import app.nav.WebViewActivity;
import app.navigation2.AuthState;
import app.viewmodels.SettingsViewModel;

import android.net.Uri;

import com.braze.dispatch.g_2;
import com.braze.models.outgoing.event.a_2;
import com.braze.storage.p_2;
import com.braze.storage.z_2;
import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.steps.StepData;

import core.Unit;

import holders.ValueHolder;

import org.json.JSONObject;

import text.StringConcat;

public final class DeferredPayloadRunner implements NullaryFunction {
   public final int kind;
   public final Object payload;

   public DeferredPayloadRunner(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.kind) {
      case 0:
         result = a_2.b((com.braze.models.o_2)this.payload);
         break;
      case 1:
         StringBuilder builder = new StringBuilder();
         SettingsViewModel viewModel = (SettingsViewModel)this.payload;
         // The URL is the view model's baseUrl with /mailbox/newticket appended directly after it.
         String url = StringConcat.concat(builder, viewModel.baseUrl, "/mailbox/newticket");
         String title = viewModel.resources.getString(2131886566);
         WebViewActivity.Purpose purpose = WebViewActivity.Purpose.NEW_INQUIRY;
         // The title comes from a string resource, and the NEW_INQUIRY purpose travels with the
         // URL inside the OpenWebView event that is handed to the view model's dispatch.
         viewModel.dispatch(new AccountNavigationEvent.OpenWebView(url, title, purpose));
         result = Unit.INSTANCE;
         break;
      case 2:
         JSONObject json = (JSONObject)this.payload;
         result = p_2.d(json);
         break;
      case 3:
         Uri uri = (Uri)this.payload;
         result = UriAction.i(uri);
         break;
      case 4:
         StepData stepData = (StepData)this.payload;
         result = StepData.d(stepData);
         break;
      case 5:
         AuthState authState = (AuthState)this.payload;
         // This branch mutates the payload itself, and its result is Unit, not the reset state.
         authState.reset();
         result = Unit.INSTANCE;
         break;
      case 6:
         z_2 storage = (z_2)this.payload;
         result = g_2.a(storage);
         break;
      case 7:
         ValueHolder holder = (ValueHolder)this.payload;
         result = holder.resolve();
         break;
      default:
         NullaryFunction action = (NullaryFunction)this.payload;
         // A null payload is accepted: the default kind then does nothing and still returns Unit.
         if (action != null) {
            action.invoke();
         }

         result = Unit.INSTANCE;
      }

      return result;
   }
}
