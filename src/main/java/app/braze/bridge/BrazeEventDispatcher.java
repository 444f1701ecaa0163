/*
 * Routes a delivered event to one of two static handlers: the constructor pairs a target object
 * with a case number, and trigger() passes the target with the event, each cast to the types the
 * chosen case expects.
 */
package app.braze.bridge;

import com.braze.events.IEventSubscriber;
import com.braze.events.InAppMessageEvent;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public final class BrazeEventDispatcher implements IEventSubscriber {
    public final int caseIndex;
    public final Object value;

    public BrazeEventDispatcher(Object obj, int i) {
        this.caseIndex = i;
        this.value = obj;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object event) {
        int i = this.caseIndex;
        Object target = this.value;
        switch (i) {
            case 0:
                com.braze.managers.s0_2.a((com.braze.managers.s0_2) target, (com.braze.events.internal.q_2) event);
                return;
            // Every index except 0 selects this branch.
            default:
                BrazeInAppMessageManager.V((BrazeInAppMessageManager) target, (InAppMessageEvent) event);
                return;
        }
    }
}
