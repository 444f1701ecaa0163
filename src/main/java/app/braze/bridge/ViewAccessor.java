/*
 * Returns, on each invoke(), the result of one of sixteen fixed no-argument calls chosen by a
 * stored index; instances hold no other state.
 */
package app.braze.bridge;

import app.base.NullaryFunction;

import com.braze.Braze;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.push.BrazeHuaweiPushHandler;
import com.braze.push.BrazePushReceiver;
import com.braze.support.BrazeImageUtils;
import com.braze.support.ReflectionUtils;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.braze.ui.support.ViewUtils;

/** Runs one of several fixed no-argument calls, chosen by {@code index}. */
public final class ViewAccessor implements NullaryFunction {
    /**
     * 0 to 14 select listed calls; 15 and every other value, negatives included, select the
     * default branch.
     */
    public final int index;

    public ViewAccessor(int ix) {
        this.index = ix;
    }

    @Override
    public Object invoke() {
        // No branch takes an argument, so one instance repeats the same call every time it is
        // invoked.
        switch (this.index) {
            case 0: return com.braze.managers.m_2.E();
            case 1: return com.braze.managers.t_2.g();
            case 2: return BrazeHuaweiPushHandler.b();
            case 3: return BrazePushReceiver.Companion.o();
            case 4: return com.braze.requests.framework.d_2.a();
            case 5: return BrazeImageUtils.u();
            case 6: return ReflectionUtils.c();
            case 7: return DefaultInAppMessageViewWrapper.e();
            case 8: return InAppMessageHtmlBaseView.h();
            case 9: return ViewUtils.h();
            case 10: return Braze.h1();
            case 11: return Braze.m1();
            case 12: return Braze.Companion.d();
            case 13: return BrazeConfigurationProvider.i();
            case 14: return com.braze.dispatch.h_2.a();
            // An index outside 0 to 14 runs this call rather than throwing.
            default:
                return com.braze.events.a_2.P();
        }
    }
}
