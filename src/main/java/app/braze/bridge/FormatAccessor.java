/*
 * Stores only an index and, on each invoke(), returns the result of the matching one of fifteen
 * fixed no-argument calls. One of those calls returns an English integer number format.
 */
package app.braze.bridge;

import app.base.NullaryFunction;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.requests.framework.g_2;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageSlideupViewFactory;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;

import java.text.NumberFormat;
import java.util.Locale;

/** Runs one of several fixed no-argument calls, chosen by {@code index}. */
public final class FormatAccessor implements NullaryFunction {
    /**
     * 0 to 13 select listed calls; 14 and every other value reach the default branch.
     */
    public final int index;

    public FormatAccessor(int ix) {
        this.index = ix;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 0: return com.braze.managers.b0_2.b();
            case 1: return com.braze.managers.k_2.c();
            case 2: return com.braze.managers.n0_2.b();
            case 3: return com.braze.managers.y_2.b();
            case 4: return InAppMessageBase.j();
            // Returns an integer formatter with English conventions, so output does not follow the
            // device locale. For example, format(1234567) yields "1,234,567", and format(2.5)
            // rounds half-even to "2".
            case 5: return NumberFormat.getIntegerInstance(Locale.ENGLISH);
            case 6: return ((BrazeNotificationStyleFactory.Companion) null).k();
            case 7: return BrazeNotificationUtils.u();
            case 8: return com.braze.requests.a_2.l();
            case 9: return g_2.c();
            case 10: return com.braze.storage.e0_2.P();
            case 11: return DefaultInAppMessageSlideupViewFactory.a();
            case 12: return DefaultInAppMessageViewLifecycleListener.i();
            case 13: return Braze.Companion.j();
            // Runs for any index outside 0 to 13, including negatives.
            default:
                return BrazeUser.x();
        }
    }
}
