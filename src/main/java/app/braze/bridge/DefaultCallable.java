/*
 * Holds no argument, only a kind fixed at construction; invoke calls the matching no-argument
 * static method and returns its result, so one instance always makes the same call.
 */
package app.braze.bridge;

import com.braze.BrazeUser;
import com.braze.models.cards.Card;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import app.base.NullaryFunction;

/** Calls the no-argument method selected by kind. */
public final class DefaultCallable implements NullaryFunction {
    public final int kind;
    public DefaultCallable(int kind) { this.kind = kind; }
    /**
     * Nothing changes between calls, so each invoke simply repeats the call.
     */
    @Override public final Object invoke() {
        switch (kind) {
            case 0: return com.braze.managers.k_2.e();
            case 1: return com.braze.managers.q_2.a();
            case 2: return com.braze.managers.z_2.a();
            case 3: return Card.k();
            case 4: return InAppMessageBase.h();
            case 5: return ((BrazeNotificationStyleFactory.Companion) null).j();
            case 6: return BrazeInAppMessageManager.y();
            case 7: return DefaultInAppMessageWebViewClientListener.f();
            case 8: return BackgroundInAppMessagePreparer.o();
            // Any kind other than 0 to 8 falls to this branch, so an out-of-range kind calls
            // BrazeUser.J rather than throwing.
            default: return BrazeUser.J();
        }
    }
}
