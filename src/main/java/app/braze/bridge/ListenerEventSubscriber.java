/*
 * Receives events and hands each one, with the stored target, to one of three static handlers
 * chosen by the kind fixed at construction.
 */
package app.braze.bridge;

import com.braze.events.IEventSubscriber;
import com.braze.managers.a0_2;
import com.braze.managers.i_2;

/** Event subscriber that forwards each event to the Braze handler selected by kind. */
public final class ListenerEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final Object target;
    public ListenerEventSubscriber(Object t, int kind) { this.kind = kind; target = t; }
    @Override public final void trigger(Object event) {
        switch (kind) {
            case 0: a0_2.a((a0_2) target, (com.braze.events.internal.d_2) event); return;
            case 1: i_2.a((i_2) target, (com.braze.events.internal.y_2) event); return;
            // Kinds other than 0 and 1 arrive here; the target and the event must fit these casts,
            // or trigger throws ClassCastException.
            default: com.braze.events.a_2.a((com.braze.events.a_2) target, (com.braze.events.internal.e_2) event); return;
        }
    }
}
