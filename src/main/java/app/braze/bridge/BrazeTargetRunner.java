/*
 * Stores one target and a kind, and casts the target to the type its branch expects when invoke()
 * runs. Most kinds hand the target to a Braze helper and return the result. Kind 1 builds a
 * ScrollPosition, and kind 3 dispatches SettingsEvent to a SettingsViewModel.
 */
package app.braze.bridge;

import android.content.Intent;
import android.webkit.ConsoleMessage;

public final class BrazeTargetRunner
implements ra.a_2 {

  public final int kind;

  public final Object target;

  public BrazeTargetRunner(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
public final Object invoke() {
    switch (this.kind) {
      case 0:
        return com.braze.managers.a0_2.a((com.braze.managers.a0_2) this.target);
      case 1:
        C.H_2 measure = (C.H_2) this.target;
        // Reads h() and then i() from the target and wraps them in a new ScrollPosition, so each
        // invoke() allocates a fresh one.
        return new app.adaptive.ScrollPosition(measure.h(), measure.i());
      case 2:
        return com.braze.models.outgoing.e_2.a((java.util.List) this.target);
      case 3:
        app.events.SettingsEvent event = app.events.SettingsEvent.INSTANCE;
        app.viewmodels.SettingsViewModel target = (app.viewmodels.SettingsViewModel) this.target;
        target.dispatch(event);
        return ca.C_2.a;
      case 4:
        return com.braze.push.BrazePushReceiver.Companion.u((Intent) this.target);
      case 5:
        return com.braze.triggers.managers.b_2.b((java.lang.String) this.target);
      case 6:
        return com.braze.ui.BrazeWebViewActivity$createWebChromeClient$1.a((ConsoleMessage) this.target);
      case 7:
        return com.braze.Braze.O0((com.braze.Braze) this.target);
      // Kinds 8 and up, and negative kinds, reach this branch, which expects a
      // com.braze.models.i_2 target.
      default:
        return com.braze.dispatch.h_2.a((com.braze.models.i_2) this.target);
    }
  }
}
