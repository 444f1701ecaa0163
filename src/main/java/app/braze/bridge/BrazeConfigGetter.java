/*
 * Selects one of sixteen no-argument Braze static calls by kind and returns whatever that call
 * returns. The instance holds only the final kind, so one object makes the same call each time
 * invoke() runs.
 */
package app.braze.bridge;

public final class BrazeConfigGetter
implements ra.a_2 {

  public final int kind;

  public BrazeConfigGetter(int kind) {
    this.kind = kind;
  }

  @Override
public final Object invoke() {
    // Cases cover 0 to 14. Kind 15 and every other value, negatives included, run
    // com.braze.events.a_2.J() instead of raising an error.
    switch (this.kind) {
      case 0:
        return com.braze.managers.a0_2.b();
      case 1:
        return com.braze.models.outgoing.d_2.b();
      case 2:
        return com.braze.push.BrazeNotificationUtils.A();
      case 3:
        return com.braze.requests.i_2.l();
      case 4:
        return com.braze.support.BrazeImageUtils.n();
      case 5:
        return com.braze.support.ReflectionUtils.g();
      case 6:
        return com.braze.ui.inappmessage.BrazeInAppMessageManager.g0();
      case 7:
        return com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView.e();
      case 8:
        return com.braze.ui.support.ViewUtils.d();
      case 9:
        return com.braze.Braze.h0();
      case 10:
        return com.braze.Braze.x();
      case 11:
        return com.braze.Braze.Companion.e();
      case 12:
        return com.braze.configuration.BrazeConfigurationProvider.o();
      case 13:
        return com.braze.coroutine.f_2.b();
      case 14:
        return com.braze.dispatch.h_2.b();
      default:
        return com.braze.events.a_2.J();
    }
  }
}
