/*
 * No-argument supplier that maps a fixed selector to one of sixteen static calls and returns
 * whatever that call returns. Branch 13 is the only entry point into the activity lifecycle
 * listener here, and the default catches all selectors outside 0 to 14.
 */
package app.braze.bridge;

import app.base.NullaryFunction;

import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.inappmessage.InAppMessageControl;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.braze.ui.inappmessage.utils.InAppMessageViewUtils;

public final class BrazeSupplierJ implements NullaryFunction {
    public final int selector;

    public BrazeSupplierJ(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Each invoke re-runs the call, so no result is cached here.
        switch (selector) {
            case 0:
                return BrazeGeofenceManager.k();
            case 1:
                return com.braze.managers.m_2.B();
            case 2:
                // This r_2.b takes no argument, while BrazeCallbackBinder calls an r_2.b that
                // takes a payload, so the two are separate overloads.
                return com.braze.managers.r_2.b();
            case 3:
                return InAppMessageControl.k();
            case 4:
                return ((BrazeNotificationStyleFactory.Companion) null).g();
            case 5:
                return BrazeNotificationUtils.F();
            case 6:
                return com.braze.requests.b_2.f();
            case 7:
                return com.braze.storage.h0_2.k();
            case 8:
                return com.braze.support.d_2.c();
            case 9:
                return DefaultInAppMessageWebViewClientListener.h();
            case 10:
                return InAppMessageViewUtils.c();
            case 11:
                return Braze.O();
            case 12:
                return Braze.X0();
            case 13:
                return BrazeActivityLifecycleCallbackListener.i();
            case 14:
                return com.braze.dispatch.c_2.b();
            // Negative selectors reach this branch too.
            default:
                return com.braze.events.a_2.W();
        }
    }
}
