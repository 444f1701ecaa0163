/*
 * Routes each event it receives to one of two static handlers, chosen by the kind fixed at
 * construction, and passes the stored target along with the event.
 */
package app.braze.bridge;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.g_2;

/** Event subscriber that forwards each event to the Braze handler selected by kind. */
public final class ActionEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final Object target;
    public ActionEventSubscriber(Object t, int kind) { this.kind = kind; target = t; }
    @Override public final void trigger(Object event) {
        switch (kind) {
            case 0: com.braze.managers.y_2.a((com.braze.managers.y_2) target, (com.braze.events.internal.h_2) event); return;
            // Every kind other than 0 lands here, and a target or event of another type throws
            // ClassCastException.
            default: com.braze.events.a_2.a((com.braze.events.a_2) target, (g_2) event); return;
        }
    }
}
