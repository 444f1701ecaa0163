/*
 * Dispatches on a kind fixed at construction to one of twelve no-argument static calls and returns
 * its result, with no stored argument and no caching between invokes.
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.requests.framework.g_2;
import com.braze.support.ValidationUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import app.base.NullaryFunction;

/** Calls the no-argument method selected by kind. */
public final class PlainCallable implements NullaryFunction {
    public final int kind;
    /**
     * Any int is accepted here; the only range handling is the switch in invoke.
     */
    public PlainCallable(int kind) { this.kind = kind; }
    @Override public final Object invoke() {
        switch (kind) {
            case 0: return BrazeGeofenceManager.p();
            case 1: return BrazeNotificationActionUtils.d();
            case 2: return BrazeNotificationUtils.K();
            case 3: return BrazePushReceiver.Companion.c();
            case 4: return g_2.d();
            case 5: return com.braze.storage.r_2.h();
            case 6: return ValidationUtils.d();
            case 7: return com.braze.triggers.managers.f_2.b();
            case 8: return BrazeInAppMessageManager.j();
            case 9: return DefaultInAppMessageViewWrapper.b();
            case 10: return Braze.b();
            // Reached by any kind above 10 or below 0, so an unexpected kind still makes a call
            // instead of throwing.
            default: return Braze.Companion.q();
        }
    }
}
