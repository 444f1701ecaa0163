package app.braze.bridge;

import com.braze.events.IEventSubscriber;
import com.braze.managers.a0_2;

/** Event subscriber that forwards each event to the Braze handler selected by kind. */
public final class EventRouterSubscriber implements IEventSubscriber {
    public final int kind;
    public final Object target;
    public EventRouterSubscriber(Object t, int kind) { this.kind = kind; target = t; }
    /**
     * Kind 0 expects the first event type. Every other kind falls to the second, and a mismatched
     * event throws ClassCastException.
     */
    @Override public final void trigger(Object event) {
        switch (kind) {
            case 0: a0_2.a((a0_2) target, (com.braze.events.internal.q_2) event); return;
            default: com.braze.managers.h_2.a((com.braze.managers.h_2) target, (com.braze.events.internal.d_2) event); return;
        }
    }
}
