/*
 * Passes a stored int to one of two Braze methods and returns the result unchanged: kind 0 calls
 * i_2.a, and every other kind calls InAppMessageImmersiveBaseView.a.
 */
package app.braze.bridge;

public final class BrazeIntCaller
implements ra.a_2 {

  public final int kind;

  public final int argument;

  public BrazeIntCaller(int argument, int kind) {
    this.kind = kind;
    this.argument = argument;
  }

  @Override
public final Object invoke() {
    switch (this.kind) {
      case 0:
        return com.braze.managers.i_2.a(this.argument);
      default:
        return com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView.a(this.argument);
    }
  }
}
