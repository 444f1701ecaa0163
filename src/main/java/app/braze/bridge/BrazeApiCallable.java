/*
 * Wraps one deferred call as a NullaryFunction: the constructor stores an argument and a kind, and
 * invoke casts the argument to the type that kind needs and returns the callee's result.
 */
package app.braze.bridge;

import state.MutableState;

import bottomsheet.BottomSheetController;

import com.braze.Braze;
import com.braze.events.InAppMessageEvent;
import com.braze.models.push.BrazeNotificationPayload;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.requests.framework.g_2;

import app.base.NullaryFunction;
import core.Unit;

/** Calls the method selected by kind with the stored argument. */
public final class BrazeApiCallable implements NullaryFunction {
    public final int kind;
    public final Object target;
    public BrazeApiCallable(Object t, int kind) { this.kind = kind; target = t; }
    /**
     * The cast runs only at invoke time, so a target of the wrong type for its kind fails here
     * with ClassCastException rather than at construction.
     */
    @Override public final Object invoke() {
        switch (kind) {
            case 0: return com.braze.managers.i0_2.b((String) target);
            case 1: return ((BrazeNotificationStyleFactory.Companion) null).r((BrazeNotificationPayload.ConversationMessage) target);
            case 2: return BrazeNotificationUtils.t((BrazeNotificationPayload) target);
            case 3: return g_2.a((com.braze.events.internal.o_2) target);
            case 4: return com.braze.triggers.managers.f_2.a((com.braze.triggers.actions.g_2) target);
            case 5: return Braze.l0((InAppMessageEvent) target);
            // Cases 6 and 7 act only for their side effect and return Unit.INSTANCE, so every kind
            // still yields a value.
            case 6: ((BottomSheetController) target).setExpanded(false); return Unit.INSTANCE;
            case 7: ((MutableState) target).setValue(false); return Unit.INSTANCE;
            // Any kind outside 0 to 7, negative ones included, takes this branch and needs a Class
            // target.
            default: return com.braze.events.d_2.c((Class) target);
        }
    }
}
