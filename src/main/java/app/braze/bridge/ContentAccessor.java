/*
 * The constructor stores an index, and invoke() runs the matching no-argument call among fourteen
 * branches, passing its result straight back to the caller.
 */
package app.braze.bridge;

import app.base.NullaryFunction;

import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.models.cards.Card;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;

/** Runs one of several fixed no-argument calls, chosen by {@code index}. */
public final class ContentAccessor implements NullaryFunction {
    /**
     * 0 to 12 select listed calls; 13 and every value outside that range, negatives included, go
     * to the default branch.
     */
    public final int index;

    public ContentAccessor(int ix) {
        this.index = ix;
    }

    @Override
    public Object invoke() {
        // No argument is passed to any branch, so repeated invoke() calls on one instance always
        // reach the same method.
        switch (this.index) {
            case 0: return com.braze.managers.b0_2.j();
            case 1: return com.braze.managers.k_2.f();
            case 2: return com.braze.managers.z_2.b();
            case 3: return Card.b();
            case 4: return InAppMessageBase.b();
            case 5: return ((BrazeNotificationStyleFactory.Companion) null).a();
            case 6: return BrazeNotificationUtils.g0();
            case 7: return com.braze.requests.b_2.g();
            case 8: return ContentCardAdapter.b();
            case 9: return BrazeInAppMessageManager.c();
            case 10: return DefaultInAppMessageWebViewClientListener.c();
            case 11: return Braze.i();
            case 12: return BrazeActivityLifecycleCallbackListener.g();
            // Also reached by a mistyped index, since the switch has no error branch.
            default:
                return com.braze.communication.e_2.b();
        }
    }
}
