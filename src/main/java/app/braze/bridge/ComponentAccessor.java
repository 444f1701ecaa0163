/*
 * Wraps fifteen fixed no-argument calls behind one NullaryFunction type. The index given to the
 * constructor is the only state, so each invoke() on an instance repeats the same call and returns
 * its result.
 */
package app.braze.bridge;

import app.base.NullaryFunction;

import com.braze.Braze;
import com.braze.communication.dust.g_2;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.NotificationTrampolineActivity;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageHtmlViewFactory;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

/** Runs one of several fixed no-argument calls, chosen by {@code index}. */
public final class ComponentAccessor implements NullaryFunction {
    /**
     * Values 0 to 13 select listed calls; 14 and every other value, negatives included, select the
     * default branch.
     */
    public final int index;

    public ComponentAccessor(int ix) {
        this.index = ix;
    }

    @Override
    public Object invoke() {
        // No target or argument is stored, so the result depends only on index and on whatever the
        // called code returns at that moment.
        switch (this.index) {
            case 0: return com.braze.managers.b0_2.d();
            case 1: return com.braze.managers.y_2.d();
            case 2: return ((BrazeNotificationStyleFactory.Companion) null).d();
            case 3: return BrazeNotificationUtils.T();
            case 4: return NotificationTrampolineActivity.f();
            case 5: return com.braze.storage.e0_2.c();
            case 6: return com.braze.storage.s_2.d();
            case 7: return BrazeInAppMessageManager.x();
            case 8: return DefaultInAppMessageHtmlViewFactory.a();
            case 9: return DefaultInAppMessageViewLifecycleListener.h();
            case 10: return BackgroundInAppMessagePreparer.g();
            case 11: return Braze.T0();
            case 12: return Braze.Companion.i();
            case 13: return g_2.b();
            default:
                return com.braze.events.d_2.b();
        }
    }
}
