/*
 * Forwards one stored String to a Braze method chosen by kind: i_2.c for 0,
 * BrazeNotificationActionUtils.j for 1, UserJavascriptInterfaceBase.o for 2, and BrazeUser.D for 3
 * or any other value.
 */
package app.braze.bridge;

public final class BrazeUserStringCaller
implements ra.a_2 {

  public final int kind;

  public final java.lang.String argument;

  public BrazeUserStringCaller(String argument, int kind) {
    this.kind = kind;
    this.argument = argument;
  }

  @Override
public final Object invoke() {
    switch (this.kind) {
      case 0:
        return com.braze.managers.i_2.c(this.argument);
      case 1:
        return com.braze.push.BrazeNotificationActionUtils.j(this.argument);
      case 2:
        return com.braze.ui.UserJavascriptInterfaceBase.o(this.argument);
      default:
        return com.braze.BrazeUser.D(this.argument);
    }
  }
}
