/*
 * Returns the result of one no-argument Braze call chosen by a final kind code. Kind 3 and the
 * default branch instead return ca.C_2.a without calling anything.
 */
package app.braze.bridge;

public final class BrazeLazyGetter
implements ra.a_2 {

  public final int kind;

  public BrazeLazyGetter(int kind) {
    this.kind = kind;
  }

  @Override
public final Object invoke() {
    // The default covers 12 and every value outside 0 to 11, so an unknown kind yields ca.C_2.a
    // rather than an error.
    switch (this.kind) {
      case 0:
        return ((com.braze.managers.BrazeGeofenceManager.Companion) null).c();
      case 1:
        return com.braze.managers.m_2.q();
      case 2:
        return com.braze.managers.s0_2.e();
      case 3:
        return ca.C_2.a;
      case 4:
        return com.braze.push.BrazeFirebaseMessagingService.Companion.d();
      case 5:
        return com.braze.support.PermissionUtils.c();
      case 6:
        return com.braze.ui.inappmessage.views.InAppMessageFullView.i();
      case 7:
        return com.braze.Braze.a();
      case 8:
        return com.braze.Braze.n1();
      case 9:
        return com.braze.Braze.r();
      case 10:
        return com.braze.configuration.BrazeConfig.Builder.a();
      case 11:
        return com.braze.events.a_2.h();
      default:
        return ca.C_2.a;
    }
  }
}
