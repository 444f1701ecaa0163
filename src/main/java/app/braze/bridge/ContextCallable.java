/*
 * Defers one call on a stored argument: invoke casts the target to the type the fixed kind expects
 * and makes the call. It returns that call's result, or Unit.INSTANCE for kind 5 and the default
 * branch, which act only for their side effect.
 */
package app.braze.bridge;

import android.content.Context;

import com.braze.managers.a0_2;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import app.base.NullaryFunction;
import app.base.UnaryFunction;
import core.Unit;
import events.TransactionEvent;

/** Calls the method selected by kind with the stored argument. */
public final class ContextCallable implements NullaryFunction {
    public final int kind;
    public final Object target;
    public ContextCallable(Object t, int kind) { this.kind = kind; target = t; }
    @Override public final Object invoke() {
        switch (kind) {
            case 0: return a0_2.b((String) target);
            case 1: return com.braze.managers.u_2.a((Context) target);
            case 2: return BrazeNotificationUtils.b0((Integer) target);
            case 3: return com.braze.requests.framework.f_2.b((com.braze.models.response.a_2) target);
            case 4: return BrazeWebViewClient.f((BrazeWebViewClient) target);
            // A null stored action is skipped rather than invoked, and the result of a non-null
            // one is dropped.
            case 5: { NullaryFunction action = (NullaryFunction) target; if (action != null) action.invoke(); return Unit.INSTANCE; }
            case 6: return DefaultInAppMessageViewWrapper.f((DefaultInAppMessageViewWrapper) target);
            // Every unlisted kind passes the shared OpenTransaction instance to the stored
            // UnaryFunction and discards what it returns.
            default: { TransactionEvent.OpenTransaction openTransaction = TransactionEvent.OpenTransaction.instance; ((UnaryFunction) target).invoke(openTransaction); return Unit.INSTANCE; }
        }
    }
}
