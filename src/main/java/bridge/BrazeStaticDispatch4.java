/*
 * Holds only an int selector and maps it to one of eleven fixed no-argument calls into the
 * library. invoke returns each call's result unchanged and keeps no state between calls. Any
 * selector above 10, or below 0, falls through to the last branch.
 */
package bridge;

import app.base.NullaryFunction;

import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.communication.g_2;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

/** Runs one of several fixed Braze calls, chosen by {@code kind}. */
public final class BrazeStaticDispatch4 implements NullaryFunction {
    /**
     * The selector only chooses the branch in invoke.
     */
    public final int kind;

    public BrazeStaticDispatch4(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Each numbered branch returns the value of its one call.
            case 0: return com.braze.managers.r_2.j();
            case 1: {
                BrazeNotificationStyleFactory.Companion companion = null;
                return companion.p();
            }
            case 2: return BrazeNotificationUtils.o0();
            case 3: return com.braze.requests.b_2.j();
            case 4: return com.braze.storage.g0_2.d();
            case 5: return com.braze.triggers.actions.f_2.b();
            case 6: return BrazeInAppMessageManager.J();
            case 7: return Braze.r1();
            case 8: return BrazeActivityLifecycleCallbackListener.b();
            case 9: return g_2.b();
            // Any selector outside 0 to 9 reaches this call.
            default: return com.braze.events.a_2.e();
        }
    }
}
