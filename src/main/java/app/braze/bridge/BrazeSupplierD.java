/*
 * Supplier with no argument that maps a fixed selector to one call in invoke and returns that
 * call's result. Branch 4 is the only one that creates app state: a new parcelable state holding
 * false on each invoke.
 */
package app.braze.bridge;

import app.base.NullaryFunction;

import com.braze.Braze;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.support.StringUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import app.state.StateProvider;

import compose.StateMutationPolicy;

public final class BrazeSupplierD implements NullaryFunction {
    public final int selector;

    public BrazeSupplierD(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return com.braze.managers.m_2.D();
            case 1:
                return com.braze.managers.t0_2.c();
            case 2:
                return BrazeNotificationActionUtils.b();
            case 3:
                return StringUtils.a();
            case 4:
                // Each call makes a separate state object starting at false, so holders that
                // invoke this more than once do not share one.
                return StateProvider.createParcelableState(
                        Boolean.FALSE,
                        StateMutationPolicy.INSTANCE
                );
            case 5:
                return BrazeInAppMessageManager.N();
            case 6:
                return DefaultInAppMessageViewWrapper.l();
            case 7:
                return Braze.Y0();
            case 8:
                return Braze.Companion.u();
            case 9:
                return BrazeConfigurationProvider.u();
            // Every selector outside 0 to 9 reaches this branch.
            default:
                return com.braze.events.a_2.Z();
        }
    }
}
