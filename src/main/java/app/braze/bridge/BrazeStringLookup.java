/*
 * Passes its stored String to the method chosen by kind and returns that result: t_2.a for kind 0,
 * p_2.m for kind 1, or BrazeUser.n for any other kind.
 */
package app.braze.bridge;

public final class BrazeStringLookup
implements ra.a_2 {

  public final int kind;

  public final java.lang.String argument;

  public BrazeStringLookup(String argument, int kind) {
    this.kind = kind;
    this.argument = argument;
  }

  @Override
public final Object invoke() {
    switch (this.kind) {
      case 0:
        return com.braze.managers.t_2.a(this.argument);
      case 1:
        return com.braze.storage.p_2.m(this.argument);
      default:
        return com.braze.BrazeUser.n(this.argument);
    }
  }
}
