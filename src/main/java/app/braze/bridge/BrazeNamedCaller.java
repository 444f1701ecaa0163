/*
 * Bundles a name, a payload and a flag for one deferred Braze call. The target method is fixed by
 * which constructor built the object, not by a kind the caller supplies.
 */
package app.braze.bridge;

import java.util.Set;

public final class BrazeNamedCaller
implements ra.a_2 {

  public final int kind;

  public final java.lang.String name;

  public final java.lang.Object payload;

  public final boolean flag;

  /**
   * A String payload sets kind 0, so invoke() later passes flag, name and payload to y_2.a in that
   * order. A bare null payload is ambiguous between the two constructors and needs a cast.
   */
  public BrazeNamedCaller(String name, String payload, boolean flag) {
    this.kind = 0;
    this.name = name;
    this.payload = payload;
    this.flag = flag;
  }

  /**
   * A Set payload sets kind 1, which routes invoke() to Braze.N with name, payload and flag.
   */
  public BrazeNamedCaller(String name, Set payload, boolean flag) {
    this.kind = 1;
    this.name = name;
    this.payload = payload;
    this.flag = flag;
  }

  @Override
public final Object invoke() {
    switch (this.kind) {
      case 0:
        java.lang.String name = (java.lang.String) this.name;
        java.lang.String payload = (java.lang.String) this.payload;
        boolean flag = (boolean) this.flag;
        return com.braze.managers.y_2.a(flag, name, payload);
      default:
        java.lang.String name1 = (java.lang.String) this.name;
        java.util.Set payload1 = (java.util.Set) this.payload;
        boolean flag1 = (boolean) this.flag;
        return com.braze.Braze.N(name1, payload1, flag1);
    }
  }
}
