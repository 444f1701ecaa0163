/*
 * Picks one of seventeen branches by a final kind code and returns its result. Every branch except
 * kind 3 calls a no-argument Braze method. No arguments or other state are stored, so repeated
 * invoke() calls on one instance take the same branch.
 */
package app.braze.bridge;

public final class BrazeFlagGetter
implements ra.a_2 {

  public final int kind;

  public BrazeFlagGetter(int kind) {
    this.kind = kind;
  }

  @Override
public final Object invoke() {
    switch (this.kind) {
      case 0:
        return com.braze.managers.a0_2.i();
      case 1:
        return com.braze.managers.m_2.i();
      case 2:
        return com.braze.models.FeatureFlag.b();
      case 3:
        // Kind 3 calls nothing and hands back ca.C_2.a.
        return ca.C_2.a;
      case 4:
        return com.braze.models.push.BrazeNotificationPayload.Companion.h();
      case 5:
        return com.braze.push.BrazeNotificationUtils.k0();
      case 6:
        return com.braze.push.BrazePushReceiver.Companion.i();
      case 7:
        return com.braze.support.PermissionUtils.e();
      case 8:
        return com.braze.support.n_2.a();
      case 9:
        return com.braze.ui.contentcards.ContentCardsFragment.b();
      case 10:
        return com.braze.ui.inappmessage.BrazeInAppMessageManager.S();
      case 11:
        return com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView.a();
      case 12:
        return com.braze.Braze.z1();
      case 13:
        return com.braze.BrazeUser.I();
      case 14:
        return com.braze.configuration.BrazeConfigurationProvider.n();
      case 15:
        return com.braze.events.a_2.l();
      // Reached by kind 16 and by any value outside 0 to 15, so an unknown kind is never rejected.
      default:
        return com.braze.images.d_2.c();
    }
  }
}
