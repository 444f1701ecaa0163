/*
 * Argument-free supplier: the selector picked at construction decides which static call invoke
 * makes, and that call's result is returned unchanged. Branch 3 is the only one that makes no
 * call, returning the empty image loader state singleton, and the default covers every selector
 * outside 0 to 13.
 */
package app.braze.bridge;

import app.base.NullaryFunction;
import painter.ImageLoaderState;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.inappmessage.InAppMessageControl;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.braze.ui.inappmessage.utils.InAppMessageViewUtils;

public final class BrazeSupplierH implements NullaryFunction {
    public final int selector;

    public BrazeSupplierH(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return BrazeGeofenceManager.n();
            case 1:
                return com.braze.managers.l0_2.a();
            case 2:
                return InAppMessageControl.l();
            case 3:
                // Every invoke with this selector gets the same shared instance.
                return ImageLoaderState.Empty.INSTANCE;
            case 4:
                return ((BrazeNotificationStyleFactory.Companion) null).c();
            case 5:
                return BrazeNotificationUtils.s();
            case 6:
                return com.braze.storage.h0_2.f();
            case 7:
                // Same static owner as the storage call that StringArgCallbackB makes with a
                // String; here the no-argument overload is called.
                return com.braze.storage.y_2.b();
            case 8:
                return com.braze.support.d_2.d();
            case 9:
                return com.braze.triggers.config.c_2.b();
            case 10:
                return BrazeInAppMessageManager.q();
            case 11:
                return DefaultInAppMessageWebViewClientListener.k();
            case 12:
                return InAppMessageViewUtils.b();
            case 13:
                return com.braze.dispatch.c_2.a();
            // Negative selectors also land here.
            default:
                return com.braze.events.a_2.V();
        }
    }
}
