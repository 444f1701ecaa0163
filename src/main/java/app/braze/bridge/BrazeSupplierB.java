/*
 * No-argument supplier whose selector, set once in the constructor, picks one of fifteen branches
 * in invoke; each listed branch returns the result of a static call, and anything else returns
 * Unit.
 */
package app.braze.bridge;

import app.base.NullaryFunction;

import core.Unit;

import com.braze.Braze;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.BrazeLogger;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

public final class BrazeSupplierB implements NullaryFunction {
    public final int selector;

    public BrazeSupplierB(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Only selectors 0 to 13 reach a call; negative or larger values get Unit instead of an
        // exception.
        switch (selector) {
            case 0: return com.braze.managers.b0_2.k();
            case 1: return com.braze.managers.k_2.a();
            case 2: return InAppMessageBase.f();
            case 3: return ((BrazeNotificationStyleFactory.Companion) null).b();
            case 4: return BrazeNotificationUtils.O();
            case 5: return com.braze.requests.b_2.h();
            case 6: return com.braze.storage.g0_2.a();
            case 7: return com.braze.storage.v_2.d();
            case 8: return BrazeLogger.d();
            case 9: return com.braze.triggers.actions.c_2.d();
            case 10: return com.braze.triggers.managers.f_2.f();
            case 11: return BrazeInAppMessageManager.u();
            case 12: return BackgroundInAppMessagePreparer.n();
            case 13: return Braze.g();
            // Returning Unit means an unlisted selector yields a value rather than an error.
            default: return Unit.INSTANCE;
        }
    }
}
