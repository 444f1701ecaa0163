/*
 * Chooses one of nineteen branches by a final kind code. All branches except kind 4 call a
 * no-argument Braze method and return its result, while kind 4 returns ca.C_2.a without calling
 * anything. Holding no other state, an instance makes the same call every time invoke() runs. A
 * wrong kind is never rejected; it simply falls to the default branch.
 */
package app.braze.bridge;

public final class BrazeInitializers
implements ra.a_2 {

  public final int kind;

  public BrazeInitializers(int kind) {
    this.kind = kind;
  }

  @Override
public final Object invoke() {
    // Explicit cases run from 0 to 17. For example, kind 18, 40 or -2 each execute
    // com.braze.events.a_2.i().
    switch (this.kind) {
      case 0:
        return ((com.braze.managers.BrazeGeofenceManager.Companion) null).f();
      case 1:
        return com.braze.managers.h_2.k();
      case 2:
        return com.braze.managers.m_2.r();
      case 3:
        return com.braze.managers.s0_2.f();
      case 4:
        return ca.C_2.a;
      case 5:
        return com.braze.models.inappmessage.b_2.a();
      case 6:
        return com.braze.push.BrazeFirebaseMessagingService.Companion.k();
      case 7:
        return com.braze.push.BrazeNotificationUtils.j();
      case 8:
        return com.braze.requests.e_2.l();
      case 9:
        return com.braze.storage.p_2.c();
      case 10:
        return com.braze.support.k_2.c();
      case 11:
        return com.braze.ui.contentcards.ContentCardsFragment.h();
      case 12:
        return com.braze.ui.inappmessage.BrazeInAppMessageManager.Y();
      case 13:
        return com.braze.ui.inappmessage.views.InAppMessageFullView.h();
      case 14:
        return com.braze.Braze.L();
      case 15:
        return com.braze.BrazeUser.o();
      case 16:
        return com.braze.configuration.BrazeConfig.Builder.b();
      case 17:
        return com.braze.dispatch.f_2.d();
      default:
        return com.braze.events.a_2.i();
    }
  }
}
