/*
 * Holds only an int selector and no value. invoke maps the selector to one of fourteen fixed
 * no-argument static or companion calls and returns whatever that call returns. The branches share
 * no state with each other, so one instance always performs the same single call. Any selector
 * above 12, or below 0, runs the last branch.
 */
package bridge;

import app.base.NullaryFunction;

import com.braze.Braze;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.JsonUtils;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

/** Runs one of several fixed Braze calls, chosen by {@code kind}. */
public final class BrazeStaticDispatch0 implements NullaryFunction {
    /**
     * The selector is fixed at construction, and each invoke on this instance repeats the same
     * call.
     */
    public final int kind;

    public BrazeStaticDispatch0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Branches 0 to 12 each return the result of a single call, unchanged.
            case 0: return BrazeGeofenceManager.f();
            case 1: return com.braze.managers.m_2.b();
            case 2: return InAppMessageHtmlBase.k();
            case 3: return com.braze.models.response.m_2.d();
            case 4: {
                BrazeNotificationStyleFactory.Companion companion = null;
                return companion.t();
            }
            case 5: return BrazeNotificationUtils.I();
            case 6: return com.braze.storage.h0_2.m();
            case 7: return JsonUtils.f();
            case 8: return UserJavascriptInterfaceBase.b();
            case 9: return BrazeInAppMessageManager.f();
            case 10: return Braze.R();
            case 11: return com.braze.communication.dust.h_2.a();
            case 12: return com.braze.dispatch.f_2.a();
            // Any selector outside 0 to 12 reaches this call.
            default: return com.braze.events.a_2.d0();
        }
    }
}
