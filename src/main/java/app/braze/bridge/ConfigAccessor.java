/*
 * Maps a fixed index to one of thirteen no-argument calls and returns that call's result each time
 * invoke() runs; nothing else is stored, so instances differ only by index.
 */
package app.braze.bridge;

import app.base.NullaryFunction;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.push.BrazeHuaweiPushHandler;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.ReflectionUtils;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

/** Runs one of several fixed no-argument calls, chosen by {@code index}. */
public final class ConfigAccessor implements NullaryFunction {
    /**
     * 0 to 11 select listed calls; 12 and any other value, negatives included, reach the default
     * branch.
     */
    public final int index;

    public ConfigAccessor(int ix) {
        this.index = ix;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 0: return com.braze.managers.m_2.e();
            case 1: return com.braze.managers.t_2.e();
            case 2: return com.braze.models.outgoing.event.a_2.c();
            case 3: return BrazeHuaweiPushHandler.d();
            case 4: return BrazeNotificationUtils.j0();
            case 5: return com.braze.requests.j.d();
            case 6: return ReflectionUtils.f();
            case 7: return com.braze.support.s_2.a();
            case 8: return DefaultInAppMessageViewWrapper.a();
            case 9: return Braze.Companion.l();
            case 10: return BrazeUser.e();
            case 11: return BrazeConfigurationProvider.k();
            // An index outside 0 to 11 does not fail here; it runs this call instead.
            default:
                return com.braze.events.a_2.K();
        }
    }
}
