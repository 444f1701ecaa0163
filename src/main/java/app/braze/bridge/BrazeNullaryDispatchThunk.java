/*
 * Holds one no-argument deferred call chosen by a stored case number. Its only state is that
 * number, so every invoke() on an instance reaches the same static helper and returns that
 * helper's result. Cases 0 to 13 each map to one helper, and any other value takes the last
 * branch.
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.models.outgoing.BrazeProperties;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.requests.i_2;
import com.braze.support.BrazeFileUtils;
import com.braze.support.PermissionUtils;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;

public final class BrazeNullaryDispatchThunk implements ra.a_2 {
    /**
     * Set once in the constructor and never changed afterwards.
     */
    public final int caseIndex;

    public BrazeNullaryDispatchThunk(int i) {
        this.caseIndex = i;
    }

    @Override // ra.a_2
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return com.braze.managers.h_2.j();
            case 1:
                return com.braze.models.a_2.a();
            case 2:
                return BrazeProperties.c();
            case 3:
                return BrazeNotificationUtils.i();
            case 4:
                return BrazePushReceiver.Companion.j();
            case 5:
                return i_2.n();
            case 6:
                return BrazeFileUtils.f();
            case 7:
                return PermissionUtils.k();
            case 8:
                return DefaultInAppMessageViewWrapper.s();
            case 9:
                return InAppMessageHtmlBaseView.f();
            case 10:
                return Braze.y0();
            case 11:
                return Braze.z0();
            case 12:
                return BrazeConfigurationProvider.m();
            case 13:
                return com.braze.dispatch.h_2.d();
            // Reached by index 14 and above, or by any negative index.
            default:
                return com.braze.events.a_2.S();
        }
    }
}
