/*
 * Holds only an int selector and maps it to one of eleven fixed no-argument calls. Every branch
 * returns that call's result, except selector 7, which does nothing. Any selector above 10, or
 * below 0, takes the last branch.
 */
package bridge;

import app.base.NullaryFunction;
import core.Unit;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

/** Runs one of several fixed Braze calls, chosen by {@code kind}. */
public final class BrazeStaticDispatch3 implements NullaryFunction {
    /**
     * The selector is read only by invoke, which picks a branch from it.
     */
    public final int kind;

    public BrazeStaticDispatch3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return BrazeGeofenceManager.D();
            case 1: return com.braze.managers.m_2.c();
            case 2: return com.braze.managers.s_2.a();
            case 3: return com.braze.models.response.m_2.h();
            case 4: return BrazeNotificationUtils.p();
            case 5: return com.braze.requests.d_2.d();
            case 6: return BrazeInAppMessageManager.s();
            // Selector 7 performs no call and returns Unit directly.
            case 7: return Unit.INSTANCE;
            case 8: return Braze.t1();
            case 9: return BrazeUser.V();
            // Any selector above 9, or below 0, expects this image-loader call to run.
            default: return DefaultBrazeImageLoader.n();
        }
    }
}
