/*
 * Holds only a final kind code and, on each invoke(), makes the matching call out of twelve
 * no-argument Braze calls and returns its result unchanged.
 */
package app.braze.bridge;

public final class BrazeProviderGetter
implements ra.a_2 {

  public final int kind;

  public BrazeProviderGetter(int kind) {
    this.kind = kind;
  }

  @Override
public final Object invoke() {
    // Cases cover 0 to 10. Kind 11 and any other unlisted value, negative ones included, run
    // BrazeConfigurationProvider.s().
    switch (this.kind) {
      case 0:
        return com.braze.managers.h_2.f();
      case 1:
        return com.braze.managers.t0_2.b();
      case 2:
        return com.braze.push.support.HtmlUtils.a();
      case 3:
        return com.braze.requests.r_2.l();
      case 4:
        return com.braze.support.ReflectionUtils.a();
      case 5:
        return com.braze.ui.inappmessage.BrazeInAppMessageManager.E();
      case 6:
        return com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper.r();
      case 7:
        return com.braze.ui.support.ViewUtils.g();
      case 8:
        return com.braze.Braze.f1();
      case 9:
        return com.braze.Braze.Companion.n();
      case 10:
        return com.braze.BrazeUser.u();
      default:
        return com.braze.configuration.BrazeConfigurationProvider.s();
    }
  }
}
