/*
 * Holds only an int selector. invoke maps it to one of fifteen fixed no-argument calls into the
 * library and returns the result untouched. No branch uses instance state beyond the selector, so
 * repeated invokes run the same call. Any selector above 13, or below 0, takes the last branch.
 */
package bridge;

import app.base.NullaryFunction;

import com.braze.Braze;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.JsonUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

/** Runs one of several fixed Braze calls, chosen by {@code kind}. */
public final class BrazeStaticDispatch1 implements NullaryFunction {
    /**
     * The selector chooses the branch in invoke and is not read anywhere else.
     */
    public final int kind;

    public BrazeStaticDispatch1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Each numbered branch is a single call whose return value is passed straight back.
            case 0: return BrazeGeofenceManager.q();
            case 1: return com.braze.managers.m_2.y();
            case 2: return com.braze.managers.r_2.e();
            case 3: return InAppMessageHtmlBase.o();
            case 4: return com.braze.models.response.m_2.i();
            case 5: {
                BrazeNotificationStyleFactory.Companion companion = null;
                return companion.l();
            }
            case 6: return BrazeNotificationUtils.l0();
            case 7: return com.braze.storage.h0_2.i();
            case 8: return JsonUtils.b();
            case 9: return BrazeInAppMessageManager.K();
            case 10: return Braze.D0();
            case 11: return com.braze.dispatch.f_2.j();
            case 12: return com.braze.events.a_2.e0();
            // Any selector outside 0 to 12 reaches this call.
            default: return com.braze.events.internal.dispatchmanager.a_2.a();
        }
    }
}
