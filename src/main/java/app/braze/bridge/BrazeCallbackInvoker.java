/*
 * Holds a kind code plus two untyped objects and casts them when invoke() runs. Kind 0 forwards
 * the String callback and the state to y_2.a. Any other kind wraps the state's value in a
 * ProfileEvent.Save and passes that event to the callback.
 */
package app.braze.bridge;

import T.m0_2;

public final class BrazeCallbackInvoker
implements ra.a_2 {

  public final int kind;

  public final Object callback;

  public final Object state;

  public BrazeCallbackInvoker(int kind, Object callback, Object state) {
    this.kind = kind;
    this.callback = callback;
    this.state = state;
  }

  @Override
public final Object invoke() {
    switch (this.kind) {
      case 0:
        return com.braze.managers.y_2.a((java.lang.String) this.callback, (com.braze.managers.y_2) this.state);
      default:
        // The state's getValue() result is cast to String, so a value of any other type throws
        // ClassCastException here.
        m0_2 state = (m0_2) this.state;
        app.events.ProfileEvent.Save event = new app.events.ProfileEvent.Save((String) state.getValue());
        ra.l_2 callback = (ra.l_2) this.callback;
        callback.invoke(event);
        return ca.C_2.a;
    }
  }
}
