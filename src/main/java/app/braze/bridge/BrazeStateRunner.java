/*
 * Carries a kind and two untyped objects for a deferred call. invoke() casts them per branch and
 * either forwards them to a Braze method or, for kind 2, updates two state holders.
 */
package app.braze.bridge;

import T.m0_2;
import app.adaptive.DragState;
import app.adaptive.LayeredBottomNavBarKt;

public final class BrazeStateRunner
implements ra.a_2 {

  public final int kind;

  public final Object first;

  public final Object second;

  public BrazeStateRunner(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  /**
   * When the second argument's static type is String, Java picks this overload, which stores that
   * argument in second rather than first. For example, new BrazeStateRunner(1, "url", exception)
   * leaves "url" in second and the exception in first, which matches what case 1 reads.
   */
  public BrazeStateRunner(int kind, String second, Object first) {
    this.kind = kind;
    this.second = second;
    this.first = first;
  }

  @Override
public final Object invoke() {
    Object first = this.first;
    Object second = this.second;
    switch (this.kind) {
      case 0:
        return com.braze.managers.i_2.a((com.braze.managers.i_2) first, (java.lang.String) second);
      case 1:
        return com.braze.support.BrazeImageUtils.j((String) second, (Exception) first);
      case 2:
        m0_2 expandState = (m0_2) second;
        m0_2 visibleState = (m0_2) first;
        float bottomBarHeight = LayeredBottomNavBarKt.BottomBarHeight;
        boolean visible;
        // Only when the visibility value is true does the code switch it to FALSE and set
        // expandState to DragState.EXPAND. A false value leaves both holders unchanged.
        if ((visible = (boolean) visibleState.getValue()) == true) {
            visibleState.setValue(java.lang.Boolean.FALSE);
            expandState.setValue(DragState.EXPAND);
        }
        return ca.C_2.a;
      default:
        return com.braze.configuration.CachedConfigurationProvider.d(first, (java.lang.String) second);
    }
  }
}
