/*
 * Forwards each incoming event, with the stored target, to a static handler: kind 0 picks a0_2.a,
 * and any other kind picks h_2.a.
 */
package app.braze.bridge;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.events.IEventSubscriber;
import com.braze.managers.a0_2;

/** Event subscriber that forwards each event to the Braze handler selected by kind. */
public final class ManagerEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final Object target;
    public ManagerEventSubscriber(Object t, int kind) { this.kind = kind; target = t; }
    @Override public final void trigger(Object event) {
        switch (kind) {
            // The target and the event are cast on each call, so a wrong pairing fails only when
            // an event arrives.
            case 0: a0_2.a((a0_2) target, (com.braze.events.internal.r_2) event); return;
            default: com.braze.managers.h_2.a((com.braze.managers.h_2) target, (BrazeUserChangeEvent) event); return;
        }
    }
}
