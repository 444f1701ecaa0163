/*
 * Maps a fixed kind code to one of fifteen branches and returns the result. Every branch except
 * kind 3 calls a no-argument Braze method. Kind is final, so each instance repeats the same branch
 * on every invoke().
 */
package app.braze.bridge;

public final class BrazeDefaultsGetter
implements ra.a_2 {

  public final int kind;

  public BrazeDefaultsGetter(int kind) {
    this.kind = kind;
  }

  @Override
public final Object invoke() {
    switch (this.kind) {
      case 0:
        return com.braze.managers.a_2.b();
      case 1:
        return com.braze.managers.h_2.g();
      case 2:
        return com.braze.managers.m_2.n();
      // Kind 3 makes no call and returns ca.C_2.a directly.
      case 3:
        return ca.C_2.a;
      case 4:
        return com.braze.push.BrazeNotificationUtils.k();
      case 5:
        return com.braze.requests.f_2.m();
      case 6:
        return com.braze.support.BrazeFileUtils.b();
      case 7:
        return com.braze.ui.contentcards.ContentCardsFragment.g();
      case 8:
        return com.braze.ui.inappmessage.BrazeInAppMessageManager.U();
      case 9:
        return com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView.i();
      case 10:
        return com.braze.Braze.Q();
      case 11:
        return com.braze.Braze.e();
      case 12:
        return com.braze.BrazeUser.p();
      case 13:
        return com.braze.events.a_2.j();
      // Any kind outside 0 to 13, such as 14 or -1, lands here.
      default:
        return com.braze.images.d_2.a();
    }
  }
}
