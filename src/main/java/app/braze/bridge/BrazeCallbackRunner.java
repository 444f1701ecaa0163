/*
 * Wraps one untyped value with a kind code and acts on it when invoke() runs. The value is cast to
 * the type its case needs and forwarded to a Braze call, except for kind 3, which dispatches
 * OpenPasswordChange to a SettingsViewModel. The constructor checks nothing, so a value of the
 * wrong type fails with ClassCastException only when invoke() runs.
 */
package app.braze.bridge;

import android.net.Uri;

import app.events.AccountNavigationEvent;
import app.viewmodels.SettingsViewModel;

import java.util.Map;

public final class BrazeCallbackRunner
implements ra.a_2 {

  public final int kind;

  public final Object value;

  /**
   * Unlike BrazeCallbackInvoker, this constructor takes the value first and the kind second.
   */
  public BrazeCallbackRunner(Object value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
public final Object invoke() {
    // Kinds 0 to 7 have their own branch. Any other kind, such as 8 or -1, reaches the default,
    // which treats the value as an ra.a_2, calls its invoke() and discards that result.
    switch (this.kind) {
      case 0:
        return com.braze.managers.a_2.a((Exception) this.value);
      case 1:
        return com.braze.managers.h_2.a((com.braze.managers.h_2) this.value);
      case 2:
        return com.braze.managers.m_2.c((com.braze.managers.m_2) this.value);
      case 3:
        AccountNavigationEvent.OpenPasswordChange event = AccountNavigationEvent.OpenPasswordChange.INSTANCE;
        SettingsViewModel target = (SettingsViewModel) this.value;
        target.dispatch(event);
        return ca.C_2.a;
      case 4:
        return com.braze.push.BrazeFirebaseMessagingService.Companion.a((Map) this.value);
      case 5:
        return com.braze.ui.actions.brazeactions.BrazeActionParser.i((Uri) this.value);
      case 6:
        return com.braze.ui.actions.brazeactions.steps.StepData.a((com.braze.ui.actions.brazeactions.steps.StepData) this.value);
      case 7:
        return com.braze.ui.contentcards.ContentCardsFragment.f((com.braze.events.ContentCardsUpdatedEvent) this.value);
      default:
        ra.a_2 callback = (ra.a_2) this.value;
        callback.invoke();
        return ca.C_2.a;
    }
  }
}
