/*
 * Holds a no-argument deferred call chosen by a stored case number. invoke() switches on that
 * number and returns the selected static helper's result. Cases 0 to 11 each map to one helper,
 * and every other value goes to the last branch, so one instance always reaches the same helper.
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.models.inappmessage.InAppMessageImmersiveBase;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.PermissionUtils;
import com.braze.ui.actions.UriAction;
import com.braze.ui.contentcards.BrazeContentCardUtils;

public final class BrazeNullaryQueryThunk implements ra.a_2 {
    /**
     * Fixed at construction, so repeated invoke() calls on an instance run the same branch.
     */
    public final int caseIndex;

    public BrazeNullaryQueryThunk(int i) {
        this.caseIndex = i;
    }

    @Override // ra.a_2
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return com.braze.managers.s0_2.h();
            case 1:
                return InAppMessageImmersiveBase.n();
            case 2:
                return com.braze.models.response.m_2.c();
            case 3:
                return BrazeNotificationUtils.y();
            case 4:
                return BrazeNotificationUtils.G();
            case 5:
                return PermissionUtils.i();
            case 6:
                return com.braze.triggers.managers.a_2.a();
            case 7:
                return com.braze.triggers.utils.c_2.c();
            case 8:
                return UriAction.b();
            case 9:
                return BrazeContentCardUtils.a();
            case 10:
                return Braze.D();
            case 11:
                return BrazeUser.g();
            default:
                // Reached by index 12 and above, or by any negative index.
                return com.braze.events.a_2.u();
        }
    }
}
