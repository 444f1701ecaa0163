/*
 * Adapts Braze's IEventSubscriber to two handlers. trigger() casts the stored target and the
 * incoming payload according to kind and passes both to a static method: y_2.a for kind 0, and
 * g_2.a for any other kind.
 */
package app.braze.bridge;

import com.braze.events.IEventSubscriber;

public final class BrazeEventSubscriber
implements IEventSubscriber {

  public final int kind;

  public final Object target;

  public BrazeEventSubscriber(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
public final void trigger(Object payload) {
    switch (this.kind) {
      case 0:
        com.braze.managers.y_2 target = (com.braze.managers.y_2) this.target;
        // A payload of another event type throws ClassCastException before the handler runs.
        com.braze.managers.y_2.a(target, (com.braze.events.internal.b0_2) payload);
        return;
      default:
        com.braze.requests.framework.g_2 target1 = (com.braze.requests.framework.g_2) this.target;
        com.braze.requests.framework.g_2.a(target1, (com.braze.events.internal.o_2) payload);
        return;
    }
  }
}
