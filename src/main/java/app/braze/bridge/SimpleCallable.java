/*
 * Makes one of eight no-argument calls, or returns Unit.INSTANCE, depending on the kind fixed at
 * construction.
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.ValidationUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import app.base.NullaryFunction;
import core.Unit;

/** Calls the no-argument method selected by kind. */
public final class SimpleCallable implements NullaryFunction {
    public final int kind;
    public SimpleCallable(int kind) { this.kind = kind; }
    /**
     * The switch runs on each invoke, but kind is final, so the same branch runs every time.
     */
    @Override public final Object invoke() {
        switch (kind) {
            case 0: return BrazeGeofenceManager.i();
            case 1: return BrazeNotificationUtils.m();
            case 2: return com.braze.storage.b_2.b();
            case 3: return ValidationUtils.h();
            case 4: return BrazeInAppMessageManager.L();
            case 5: return Braze.U();
            case 6: return Braze.Companion.h();
            case 7: return BrazeUser.a();
            // Unlike the other dispatchers, the fallback makes no call: any kind above 7 or below
            // 0 just returns Unit.INSTANCE.
            default: return Unit.INSTANCE;
        }
    }
}
