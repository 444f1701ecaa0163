/*
 * Passes its stored String to the Braze method selected by kind and returns that method's result
 * as is: i_2.d for 0, ValidationUtils.k for 1, UserJavascriptInterfaceBase.t for 2, and otherwise
 * BrazeUser.R.
 */
package app.braze.bridge;

public final class BrazeValidatedCaller
implements ra.a_2 {

  public final int kind;

  public final java.lang.String argument;

  public BrazeValidatedCaller(String argument, int kind) {
    this.kind = kind;
    this.argument = argument;
  }

  @Override
public final Object invoke() {
    switch (this.kind) {
      case 0:
        return com.braze.managers.i_2.d(this.argument);
      case 1:
        return com.braze.support.ValidationUtils.k(this.argument);
      case 2:
        return com.braze.ui.UserJavascriptInterfaceBase.t(this.argument);
      default:
        return com.braze.BrazeUser.R(this.argument);
    }
  }
}
