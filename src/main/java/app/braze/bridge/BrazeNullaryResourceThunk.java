/*
 * Holds a no-argument deferred call chosen by a stored case number, and invoke() returns that
 * case's result. Most cases forward to a static helper. Case 1 returns the shared ca.C_2.a value
 * without calling anything. Case 2 builds a table of background keys to drawable resource ids and
 * hands it to da.F_2.q. Any index above 14, or a negative one, runs the last branch.
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.support.BrazeFileUtils;
import com.braze.support.PermissionUtils;
import com.braze.ui.actions.UriAction;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;

public final class BrazeNullaryResourceThunk implements ra.a_2 {
    public final int caseIndex;

    public BrazeNullaryResourceThunk(int i) {
        this.caseIndex = i;
    }

    @Override // ra.a_2
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return com.braze.managers.s0_2.b();
            case 1:
                return ca.C_2.a;
            case 2:
                // Background key to drawable resource id.
                return da.F_2.q(new ca.l_2[]{new ca.l_2<>("bg10", Integer.valueOf(2131231162)), new ca.l_2<>("bg11", Integer.valueOf(2131231184)), new ca.l_2<>("bg11-1", Integer.valueOf(2131231185)), new ca.l_2<>("bg11-2", Integer.valueOf(2131231186)), new ca.l_2<>("bg11-3", Integer.valueOf(2131231187)), new ca.l_2<>("bg12", Integer.valueOf(2131231188)), new ca.l_2<>("bg13", Integer.valueOf(2131231189)), new ca.l_2<>("bg14", Integer.valueOf(2131231190)), new ca.l_2<>("bg15", Integer.valueOf(2131231191)), new ca.l_2<>("bg16", Integer.valueOf(2131231192)), new ca.l_2<>("bg40", Integer.valueOf(2131231200)), new ca.l_2<>("bg200", Integer.valueOf(2131231194)), new ca.l_2<>("bg200-2", Integer.valueOf(2131231195)), new ca.l_2<>("bg1001", Integer.valueOf(2131231163)), new ca.l_2<>("bg1002", Integer.valueOf(2131231164)), new ca.l_2<>("bg1003", Integer.valueOf(2131231165)), new ca.l_2<>("bg1005", Integer.valueOf(2131231166)), new ca.l_2<>("bg1012", Integer.valueOf(2131231167)), new ca.l_2<>("bg1013", Integer.valueOf(2131231168)), new ca.l_2<>("bg1015", Integer.valueOf(2131231169)), new ca.l_2<>("bg1016", Integer.valueOf(2131231170)), new ca.l_2<>("bg1017", Integer.valueOf(2131231171)), new ca.l_2<>("bg1018", Integer.valueOf(2131231172)), new ca.l_2<>("bg1020", Integer.valueOf(2131231173)), new ca.l_2<>("bg1025", Integer.valueOf(2131231174)), new ca.l_2<>("bg1026", Integer.valueOf(2131231175)), new ca.l_2<>("bg1027", Integer.valueOf(2131231176)), new ca.l_2<>("bg1030", Integer.valueOf(2131231177)), new ca.l_2<>("bg1034", Integer.valueOf(2131231178)), new ca.l_2<>("bg1040", Integer.valueOf(2131231179)), new ca.l_2<>("bg1054", Integer.valueOf(2131231180)), new ca.l_2<>("bg1057", Integer.valueOf(2131231181)), new ca.l_2<>("bg1089", Integer.valueOf(2131231182)), new ca.l_2<>("bg1090", Integer.valueOf(2131231183))});
            case 3:
                // Cases 3 to 14 each forward to one static helper and return its result.
                return BrazeNotificationUtils.U();
            case 4:
                return BrazePushReceiver.Companion.f();
            case 5:
                return com.braze.requests.f_2.l();
            case 6:
                return BrazeFileUtils.a();
            case 7:
                return PermissionUtils.l();
            case 8:
                return com.braze.support.k_2.b();
            case 9:
                return com.braze.triggers.utils.c_2.b();
            case 10:
                return UriAction.m();
            case 11:
                return BrazeInAppMessageManager.T();
            case 12:
                return InAppMessageHtmlBaseView.b();
            case 13:
                return Braze.Y();
            case 14:
                return Braze.K();
            default:
                // Reached by index 15 and above, or by any negative index.
                return com.braze.dispatch.f_2.e();
        }
    }
}
