/*
 * Maps a stored index to one of fifteen fixed no-argument calls and returns that call's result
 * each time invoke() runs.
 */
package app.braze.bridge;

import app.base.NullaryFunction;

import com.braze.Braze;
import com.braze.communication.dust.g_2;
import com.braze.push.NotificationTrampolineActivity;
import com.braze.support.BrazeImageUtils;
import com.braze.support.WebContentUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageHtmlFullViewFactory;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

/** Runs one of several fixed no-argument calls, chosen by {@code index}. */
public final class StorageAccessor implements NullaryFunction {
    /**
     * 0 to 13 select listed calls; 14 and every value outside that range go to the default branch.
     */
    public final int index;

    public StorageAccessor(int ix) {
        this.index = ix;
    }

    @Override
    public Object invoke() {
        // No target is held, so the result depends only on the index and on the called code.
        switch (this.index) {
            case 0: return com.braze.managers.b0_2.i();
            case 1: return com.braze.managers.n_2.d();
            case 2: return com.braze.managers.y_2.c();
            case 3: return NotificationTrampolineActivity.g();
            case 4: return com.braze.storage.e0_2.b();
            case 5: return com.braze.storage.s_2.a();
            case 6: return BrazeImageUtils.a();
            case 7: return WebContentUtils.f();
            case 8: return BrazeInAppMessageManager.e();
            case 9: return DefaultInAppMessageHtmlFullViewFactory.a();
            case 10: return DefaultInAppMessageViewLifecycleListener.d();
            case 11: return BackgroundInAppMessagePreparer.j();
            case 12: return Braze.Companion.f();
            case 13: return g_2.d();
            // Reached by any index the switch does not list, negatives included, so a wrong index
            // runs this call rather than throwing.
            default:
                return com.braze.configuration.e_2.b();
        }
    }
}
