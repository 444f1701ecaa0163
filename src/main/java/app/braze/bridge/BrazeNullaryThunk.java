/*
 * Holds a no-argument deferred call chosen by a stored case number. invoke() returns the selected
 * static helper's result, except in case 3, which returns the shared ca.C_2.a value without
 * calling anything. Cases 0 to 16 are listed explicitly, and any other value reaches the final
 * image-related helper, so one instance always runs one branch.
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.models.Banner;
import com.braze.models.outgoing.BrazeProperties;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.requests.g_2;
import com.braze.support.BrazeFileUtils;
import com.braze.support.PermissionUtils;
import com.braze.ui.actions.UriAction;
import com.braze.ui.contentcards.ContentCardsFragment;

public final class BrazeNullaryThunk implements ra.a_2 {
    /**
     * Set once in the constructor; it alone decides which branch every invoke() call takes.
     */
    public final int caseIndex;

    public BrazeNullaryThunk(int i) {
        this.caseIndex = i;
    }

    @Override // ra.a_2
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return com.braze.managers.h_2.h();
            case 1:
                return com.braze.managers.m_2.h();
            case 2:
                return Banner.b();
            case 3:
                // No work is done here; only the shared ca.C_2.a value is returned.
                return ca.C_2.a;
            case 4:
                return BrazeProperties.b();
            case 5:
                return BrazeNotificationUtils.J();
            case 6:
                return BrazePushReceiver.Companion.t();
            case 7:
                return g_2.l();
            case 8:
                return BrazeFileUtils.d();
            case 9:
                return PermissionUtils.a();
            case 10:
                return UriAction.l();
            case 11:
                return ContentCardsFragment.e();
            case 12:
                return Braze.z();
            case 13:
                return Braze.d0();
            case 14:
                return BrazeConfigurationProvider.q();
            case 15:
                return com.braze.dispatch.g_2.a();
            case 16:
                return com.braze.events.a_2.k();
            default:
                // Reached by index 17 and above, or by any negative index.
                return com.braze.images.d_2.b();
        }
    }
}
