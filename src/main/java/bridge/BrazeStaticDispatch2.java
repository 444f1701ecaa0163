/*
 * Holds only an int selector and turns it into one of eleven fixed no-argument calls into the
 * library, returning the result as is. Nothing is cached between invokes, so each invoke repeats
 * the call. Any selector above 9, or below 0, falls through to the last call.
 */
package bridge;

import app.base.NullaryFunction;

import com.braze.models.cards.Card;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

/** Runs one of several fixed Braze calls, chosen by {@code kind}. */
public final class BrazeStaticDispatch2 implements NullaryFunction {
    /**
     * The selector is read only by the switch in invoke.
     */
    public final int kind;

    public BrazeStaticDispatch2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Branches 0 to 9 each make one call and return its result unchanged.
            case 0: return com.braze.managers.p_2.a();
            case 1: return Card.g();
            case 2: return InAppMessageBase.e();
            case 3: {
                BrazeNotificationStyleFactory.Companion companion = null;
                return companion.o();
            }
            case 4: return BrazeNotificationUtils.S();
            case 5: return com.braze.requests.b_2.d();
            case 6: return com.braze.storage.v_2.b();
            case 7: return BrazeInAppMessageManager.w();
            case 8: return DefaultInAppMessageViewLifecycleListener.k();
            case 9: return BackgroundInAppMessagePreparer.b();
            // Any selector outside 0 to 9 reaches this call.
            default: return com.braze.communication.e_2.a();
        }
    }
}
