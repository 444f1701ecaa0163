/*
 * Selects one of eighteen no-argument Braze calls by a final kind code and returns whatever that
 * call produces. Nothing else is stored, so the object is only a deferred handle on that one call,
 * and the same instance repeats it each time invoke() runs.
 */
package app.braze.bridge;

public final class BrazeServiceGetter
implements ra.a_2 {

  public final int kind;

  public BrazeServiceGetter(int kind) {
    this.kind = kind;
  }

  @Override
public final Object invoke() {
    // Explicit cases run 0 to 16. Kind 17, or an out-of-range value such as 99, calls
    // com.braze.events.a_2.T() without any error being raised.
    switch (this.kind) {
      case 0:
        return com.braze.managers.a0_2.j();
      case 1:
        return com.braze.managers.m_2.g();
      case 2:
        return com.braze.models.a_2.b();
      case 3:
        return com.braze.models.outgoing.d_2.a();
      case 4:
        return com.braze.push.BrazeFirebaseMessagingService.Companion.j();
      case 5:
        return com.braze.push.BrazePushReceiver.Companion.m();
      case 6:
        return com.braze.requests.i_2.m();
      case 7:
        return com.braze.support.BrazeImageUtils.w();
      case 8:
        return com.braze.support.ReflectionUtils.d();
      case 9:
        return com.braze.ui.inappmessage.BrazeInAppMessageManager.C();
      case 10:
        return com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView.g();
      case 11:
        return com.braze.ui.support.ViewUtils.c();
      case 12:
        return com.braze.Braze.c0();
      case 13:
        return com.braze.Braze.r0();
      case 14:
        return com.braze.BrazeUser.m();
      case 15:
        return com.braze.coroutine.BrazeCoroutineScope.a();
      case 16:
        return com.braze.dispatch.h_2.c();
      default:
        return com.braze.events.a_2.T();
    }
  }
}
