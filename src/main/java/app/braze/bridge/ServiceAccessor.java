/*
 * Stores only an index, and on each invoke() runs one of nineteen branches. Most return the result
 * of a fixed no-argument call, one returns the shared no-result value, and the last builds a new
 * web view client.
 */
package app.braze.bridge;

import app.base.NullaryFunction;
import app.webview.AppWebViewClient;
import core.NoValue;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.managers.i_2;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.requests.framework.g_2;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$createAnimationListener$1;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.braze.ui.inappmessage.views.InAppMessageSlideupView;

/** Runs one of several fixed no-argument calls, chosen by {@code index}. */
public final class ServiceAccessor implements NullaryFunction {
    /**
     * 0 to 17 select listed cases; 18 and every other value, negatives included, reach the default
     * branch.
     */
    public final int index;

    public ServiceAccessor(int ix) {
        this.index = ix;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 0: return BrazeGeofenceManager.t();
            case 1: return i_2.a();
            case 2: return com.braze.managers.n_2.c();
            // Index 3 performs nothing and returns NoValue.INSTANCE.
            case 3: return NoValue.INSTANCE;
            case 4: return ((BrazeNotificationStyleFactory.Companion) null).s();
            case 5: return BrazeNotificationUtils.e();
            case 6: return g_2.b();
            case 7: return com.braze.storage.s_2.b();
            case 8: return com.braze.triggers.managers.f_2.h();
            case 9: return BrazeInAppMessageManager.a0();
            case 10: return DefaultInAppMessageViewWrapper$createAnimationListener$1.a();
            case 11: return DefaultInAppMessageViewLifecycleListener.g();
            case 12: return BackgroundInAppMessagePreparer.h();
            case 13: return InAppMessageSlideupView.a();
            case 14: return Braze.v1();
            case 15: return Braze.Companion.p();
            case 16: return BrazeUser.F();
            case 17: return com.braze.communication.dust.g_2.a();
            default:
                // Constructs a new AppWebViewClient with false on each call, so no two invocations
                // share one client. This branch also handles every unlisted index.
                return new AppWebViewClient(false);
        }
    }
}
