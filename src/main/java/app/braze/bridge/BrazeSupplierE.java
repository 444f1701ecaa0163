/*
 * Zero-argument supplier: the constructor stores a selector, and invoke returns the value of the
 * one static call it names, or Unit for any selector outside 0 to 12.
 */
package app.braze.bridge;

import app.base.NullaryFunction;

import core.Unit;

import com.braze.Braze;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.contentcards.managers.BrazeContentCardsManager;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public final class BrazeSupplierE implements NullaryFunction {
    public final int selector;

    public BrazeSupplierE(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // The selector is read on every call but never changes, so repeated invokes repeat the
        // same call; whether the results differ depends on the callee.
        switch (selector) {
            case 0: return com.braze.managers.m_2.x();
            case 1: return com.braze.managers.t0_2.d();
            case 2: return BrazeNotificationActionUtils.g();
            case 3: return BrazeNotificationUtils.h0();
            case 4: return com.braze.requests.v_2.l();
            case 5: return com.braze.storage.p_2.d();
            case 6: return BrazeWebViewClient.c();
            case 7: return BrazeContentCardsManager.a();
            case 8: return BrazeInAppMessageManager.A();
            case 9: return Braze.P();
            case 10: return Braze.p1();
            case 11: return Braze.Companion.y();
            case 12: return BrazeConfigurationProvider.p();
            // Returning Unit rather than throwing lets an unlisted selector pass silently.
            default: return Unit.INSTANCE;
        }
    }
}
