/*
 * Chooses among twelve branches by a stored index and returns the chosen call's result. One branch
 * returns the shared no-result value without calling anything.
 */
package app.braze.bridge;

import app.base.NullaryFunction;
import core.NoValue;

import com.braze.Braze;
import com.braze.configuration.RuntimeAppConfigurationProvider;
import com.braze.push.BrazeNotificationFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.NotificationTrampolineActivity;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.braze.ui.inappmessage.views.InAppMessageModalView;

/** Runs one of several fixed no-argument calls, chosen by {@code index}. */
public final class ManagerAccessor implements NullaryFunction {
    /**
     * 0 to 10 select listed cases; 11 and every other value, negatives included, reach the default
     * branch.
     */
    public final int index;

    public ManagerAccessor(int ix) {
        this.index = ix;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 0: return com.braze.managers.b0_2.h();
            // Index 1 has no work to do, so it returns NoValue.INSTANCE directly.
            case 1: return NoValue.INSTANCE;
            case 2: return ((BrazeNotificationFactory.Companion) null).c();
            case 3: return BrazeNotificationUtils.x();
            case 4: return NotificationTrampolineActivity.c();
            case 5: return com.braze.storage.e0_2.R();
            case 6: return com.braze.storage.s_2.e();
            case 7: return ((DefaultInAppMessageViewWrapper.Companion) null).b();
            case 8: return DefaultInAppMessageViewLifecycleListener.e();
            case 9: return InAppMessageModalView.g();
            case 10: return Braze.Companion.m();
            // Handles every unlisted index, so a wrong index runs this call instead of failing.
            default:
                return RuntimeAppConfigurationProvider.b();
        }
    }
}
