/*
 * No-argument supplier that turns a selector, fixed in the constructor, into one of fifteen static
 * calls and returns the result. Unlike its sibling suppliers, it has no fallback value: a selector
 * outside 0 to 14 throws.
 */
package app.braze.bridge;

import app.base.NullaryFunction;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.support.BrazeImageUtils;
import com.braze.support.ValidationUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.views.InAppMessageImageView;

public final class BrazeSupplierG implements NullaryFunction {
    public final int selector;

    public BrazeSupplierG(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 14 map one to one onto the listed calls.
        switch (selector) {
            case 0: return com.braze.managers.m_2.j();
            case 1: return com.braze.managers.t0_2.f();
            case 2: return BrazeNotificationActionUtils.e();
            case 3: return com.braze.requests.w_2.d();
            case 4: return com.braze.storage.q_2.b();
            case 5: return BrazeImageUtils.o();
            case 6: return ValidationUtils.f();
            case 7: return BrazeInAppMessageManager.g();
            case 8: return DefaultInAppMessageViewWrapper.t();
            case 9: return InAppMessageImageView.a();
            case 10: return Braze.t();
            case 11: return Braze.i1();
            case 12: return Braze.Companion.a();
            case 13: return BrazeUser.O();
            case 14: return BrazeConfigurationProvider.j();
            // An unexpected selector fails at invoke time rather than returning a placeholder, so
            // a wrong constructor argument surfaces on the first call, not at construction.
            default:
                throw new errors.UnreachableCaseException();
        }
    }
}
