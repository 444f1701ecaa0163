/*
 * Selects one no-argument call from a kind fixed at construction and returns its result. No
 * argument is stored, so each invoke on an instance repeats that same call.
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeNotificationFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.NotificationTrampolineActivity;
import com.braze.support.ValidationUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import app.base.NullaryFunction;
import core.Unit;

/** Calls the no-argument method selected by kind. */
public final class NotificationCallable implements NullaryFunction {
    public final int kind;
    /**
     * Accepts any int without a range check; only the switch in invoke decides which branch a
     * value reaches.
     */
    public NotificationCallable(int kind) { this.kind = kind; }
    /**
     * Nothing is cached: each invoke makes the call again rather than reusing an earlier result.
     */
    @Override public final Object invoke() {
        switch (kind) {
            case 0: return BrazeGeofenceManager.A();
            case 1: return com.braze.managers.b0_2.g();
            case 2: return com.braze.managers.m_2.s();
            // Kind 3 calls nothing and returns Unit.INSTANCE.
            case 3: return Unit.INSTANCE;
            case 4: return ((BrazeNotificationFactory.Companion) null).b();
            case 5: return BrazeNotificationUtils.m0();
            case 6: return NotificationTrampolineActivity.a();
            case 7: return com.braze.storage.r_2.d();
            case 8: return ValidationUtils.j();
            case 9: return BrazeInAppMessageManager.t();
            case 10: return ((DefaultInAppMessageViewWrapper.Companion) null).a();
            case 11: return DefaultInAppMessageViewLifecycleListener.b();
            case 12: return BackgroundInAppMessagePreparer.e();
            case 13: return Braze.c1();
            case 14: return Braze.w();
            // Kinds above 14 and all negative kinds take this branch.
            default: return Braze.Companion.r();
        }
    }
}
