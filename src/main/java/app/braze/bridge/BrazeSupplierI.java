/*
 * Supplier taking no arguments: invoke switches on a selector stored once in the constructor and
 * returns the result of the single static call that selector names. Selectors 0 to 10 have their
 * own branches; any other value uses the configuration provider call in the default.
 */
package app.braze.bridge;

import app.base.NullaryFunction;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.support.ValidationUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.views.InAppMessageImageView;

public final class BrazeSupplierI implements NullaryFunction {
    public final int selector;

    public BrazeSupplierI(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Because the selector field is final and public, callers can read which branch an
        // instance will run but cannot change it after construction.
        switch (selector) {
            case 0:
                return com.braze.managers.m_2.v();
            case 1:
                return BrazeNotificationActionUtils.f();
            case 2:
                return BrazePushReceiver.Companion.v();
            case 3:
                return com.braze.requests.x_2.l();
            case 4:
                return com.braze.storage.q_2.c();
            case 5:
                return ValidationUtils.g();
            case 6:
                return BrazeInAppMessageManager.r();
            case 7:
                return InAppMessageImageView.b();
            case 8:
                return Braze.S0();
            case 9:
                return Braze.Companion.t();
            case 10:
                return BrazeUser.U();
            default:
                return BrazeConfigurationProvider.g();
        }
    }
}
