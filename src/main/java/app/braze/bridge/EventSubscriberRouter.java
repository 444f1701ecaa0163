/*
 * Adapts an event subscription to one of two handlers. The constructor fixes the handler's owner
 * and an index, and each trigger() passes the owner and the received message to the handler the
 * index picks.
 */
package app.braze.bridge;

import com.braze.events.IEventSubscriber;

/** Forwards a received event to the handler selected by {@code index}. */
public final class EventSubscriberRouter implements IEventSubscriber {
    /**
     * 0 picks the first handler; every other value picks the second.
     */
    public final int index;
    public final Object target;

    public EventSubscriberRouter(Object t, int ix) {
        this.index = ix;
        this.target = t;
    }

    @Override
    public void trigger(Object message) {
        // Both target and message are cast to the types the chosen handler takes, so a mismatched
        // pairing throws ClassCastException on the first event.
        switch (this.index) {
            case 0:
                com.braze.managers.m_2.a((com.braze.managers.m_2) this.target, (com.braze.events.internal.s_2) message);
                return;
            default:
                com.braze.managers.s0_2.a((com.braze.managers.s0_2) this.target, (com.braze.events.internal.t_2) message);
        }
    }
}
