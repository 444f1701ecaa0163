/*
 * Supplier without arguments that runs one static call chosen by a fixed selector and returns its
 * result. Two branches differ: branch 2 returns the empty painter singleton, and branch 7 returns
 * what the app's country-code helper produces.
 */
package app.braze.bridge;

import app.base.NullaryFunction;
import painter.EmptyPainter;
import app.painter.ImageLocalsKt;

import compose.CompositionLocal;

import com.braze.Braze;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.inappmessage.InAppMessageControl;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.DateTimeUtils;
import com.braze.triggers.managers.g_2;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.belmenix.app.entities.domain.CountryCodeKt;

public final class BrazeSupplierF implements NullaryFunction {
    public final int selector;

    public BrazeSupplierF(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return BrazeGeofenceManager.m();
            case 1:
                return InAppMessageControl.m();
            case 2:
                CompositionLocal local = ImageLocalsKt.LocalImageLoaderState;
                // The painter singleton comes back on every call, so all callers share one
                // instance.
                return EmptyPainter.INSTANCE;
            case 3:
                return ((BrazeNotificationStyleFactory.Companion) null).f();
            case 4:
                return BrazeNotificationUtils.H();
            case 5:
                return com.braze.storage.h0_2.e();
            case 6:
                return DateTimeUtils.a();
            case 7:
                // Delegates to app code rather than the Braze SDK; the result is passed through
                // unchanged.
                return CountryCodeKt.buildValidAndAvailableCodeStrings();
            case 8:
                return com.braze.triggers.config.b_2.b();
            case 9:
                // This g_2 comes from the triggers managers package, per the import.
                return g_2.b();
            case 10:
                return BrazeInAppMessageManager.i();
            case 11:
                return DefaultInAppMessageWebViewClientListener.g();
            case 12:
                return BackgroundInAppMessagePreparer.c();
            case 13:
                return Braze.J();
            // Selectors outside 0 to 13 all reach this branch.
            default:
                return com.braze.events.a_2.d();
        }
    }
}
