/*
 * Maps the kind fixed at construction to one of fifteen no-argument static calls across Braze
 * manager, push, storage, support, in-app message and configuration classes, and returns the
 * result.
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.configuration.CachedConfigurationProvider;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.support.BrazeImageUtils;
import com.braze.support.ValidationUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;

import app.base.NullaryFunction;

/** Calls the no-argument method selected by kind. */
public final class ProviderCallable implements NullaryFunction {
    public final int kind;
    /**
     * Set once and never changed, so an instance always targets the same method.
     */
    public ProviderCallable(int kind) { this.kind = kind; }
    /**
     * No argument is stored, so the result depends only on the kind and on whatever state the
     * callee reads.
     */
    @Override public final Object invoke() {
        switch (kind) {
            case 0: return BrazeGeofenceManager.z();
            case 1: return com.braze.managers.b_2.b();
            case 2: return com.braze.managers.m_2.k();
            case 3: return BrazeNotificationUtils.B();
            case 4: return BrazePushReceiver.Companion.b();
            case 5: return com.braze.storage.e0_2.Q();
            case 6: return com.braze.storage.r_2.i();
            case 7: return BrazeImageUtils.e();
            case 8: return ValidationUtils.l();
            case 9: return BrazeInAppMessageManager.R();
            case 10: return InAppMessageImmersiveBaseView.e();
            case 11: return Braze.k0();
            case 12: return Braze.t0();
            case 13: return Braze.Companion.k();
            // Every kind outside 0 to 13 falls through to CachedConfigurationProvider.e.
            default: return CachedConfigurationProvider.e();
        }
    }
}
