package app.braze.bridge;

import com.braze.events.IEventSubscriber;
import com.braze.managers.a0_2;

/** Event subscriber that forwards each event to the Braze handler selected by kind. */
public final class SessionEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final Object target;
    public SessionEventSubscriber(Object t, int kind) { this.kind = kind; target = t; }
    /**
     * Only kind 0 reaches the first handler. All other values fall to the default, which casts
     * target and event unchecked.
     */
    @Override public final void trigger(Object event) {
        switch (kind) {
            case 0: a0_2.a((a0_2) target, (com.braze.events.internal.k_2) event); return;
            default: com.braze.events.a_2.a((com.braze.events.a_2) target, (com.braze.events.internal.d_2) event); return;
        }
    }
}
