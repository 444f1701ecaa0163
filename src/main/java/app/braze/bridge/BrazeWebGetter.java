/*
 * Turns a final kind code into one of fifteen no-argument Braze calls and returns its result. The
 * instance stores nothing else, so every invoke() on it makes the same call.
 */
package app.braze.bridge;

public final class BrazeWebGetter
implements ra.a_2 {

  public final int kind;

  public BrazeWebGetter(int kind) {
    this.kind = kind;
  }

  @Override
public final Object invoke() {
    // Kinds 0 to 13 each have a case. Kind 14 and any value outside that range run
    // com.braze.events.a_2.Q() rather than failing.
    switch (this.kind) {
      case 0:
        return com.braze.managers.t_2.a();
      case 1:
        return com.braze.models.outgoing.h_2.b();
      case 2:
        return com.braze.models.outgoing.event.a_2.b();
      case 3:
        return com.braze.push.BrazeNotificationUtils.z();
      case 4:
        return com.braze.requests.q_2.d();
      case 5:
        return com.braze.requests.framework.d_2.b();
      case 6:
        return com.braze.triggers.managers.c_2.a();
      case 7:
        return com.braze.ui.BrazeWebViewActivity$createWebViewClient$1.b();
      case 8:
        return com.braze.ui.inappmessage.BrazeInAppMessageManager.G();
      case 9:
        return com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper.p();
      case 10:
        return com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$7.b();
      case 11:
        return com.braze.Braze.A();
      case 12:
        return com.braze.Braze.Companion.s();
      case 13:
        return com.braze.configuration.BrazeConfigurationProvider.t();
      default:
        return com.braze.events.a_2.Q();
    }
  }
}
