/*
 * Argument-free supplier: invoke switches on the selector fixed at construction, calls one static
 * accessor per branch and returns its value. Selector 3 skips any call and yields Unit, and the
 * default branch handles every selector outside 0 to 13.
 */
package app.braze.bridge;

import app.base.NullaryFunction;

import core.Unit;

import com.braze.Braze;
import com.braze.communication.g_2;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.WebContentUtils;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

public final class BrazeSupplierC implements NullaryFunction {
    public final int selector;

    public BrazeSupplierC(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return BrazeGeofenceManager.C();
            case 1:
                return com.braze.managers.k_2.b();
            case 2:
                return com.braze.managers.r_2.m();
            case 3:
                // Unlike its neighbours, this branch does no work; callers still get a non-null
                // Unit back.
                return Unit.INSTANCE;
            case 4:
                return InAppMessageBase.c();
            case 5:
                return ((BrazeNotificationStyleFactory.Companion) null).u();
            case 6:
                return BrazeNotificationUtils.g();
            case 7:
                return com.braze.requests.b_2.i();
            case 8:
                return com.braze.storage.g0_2.b();
            case 9:
                return WebContentUtils.d();
            case 10:
                return com.braze.triggers.managers.f_2.j();
            case 11:
                return BackgroundInAppMessagePreparer.m();
            case 12:
                return Braze.B();
            case 13:
                // This g_2 is the one imported from the communication package, not the managers or
                // triggers class of the same short name used in sibling suppliers.
                return g_2.a();
            default:
                return com.braze.events.a_2.b();
        }
    }
}
