/*
 * Defers a Braze call that takes one String. invoke() passes the stored argument to the method
 * picked by kind: kinds 0 to 4 have their own cases, and every other value calls BrazeUser.s.
 */
package app.braze.bridge;

public final class BrazeStringCaller
implements ra.a_2 {

  public final int kind;

  public final java.lang.String argument;

  /**
   * The argument comes before the kind in this constructor.
   */
  public BrazeStringCaller(String argument, int kind) {
    this.kind = kind;
    this.argument = argument;
  }

  @Override
public final Object invoke() {
    switch (this.kind) {
      case 0:
        return com.braze.managers.h_2.d(this.argument);
      case 1:
        return com.braze.models.outgoing.event.a_2.d(this.argument);
      case 2:
        return com.braze.push.BrazeNotificationUtils.M(this.argument);
      case 3:
        return com.braze.push.BrazePushReceiver.Companion.g(this.argument);
      case 4:
        return com.braze.storage.p_2.f(this.argument);
      default:
        return com.braze.BrazeUser.s(this.argument);
    }
  }
}
