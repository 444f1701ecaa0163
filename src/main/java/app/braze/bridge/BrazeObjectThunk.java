/*
 * Holds a deferred call bound to one stored object and chosen by a stored case number. invoke()
 * casts the object to the type the case expects. Cases 0, 2, 4, 5, 6 and the default return a
 * static helper's result. Case 1 opens the payout page and case 3 reads an Integer holder, and
 * cases 1, 7 and 8 return the shared ca.C_2.a value after acting on the object.
 */
package app.braze.bridge;

import T.j1_2;

import android.app.Activity;

import app.events.AccountNavigationEvent;
import app.events.LoginEvent;
import app.nav.WebViewRoute;
import app.garririo.GamingTimerManager;
import app.viewmodels.SettingsViewModel;

import com.braze.BrazeUser;
import com.braze.IBrazeDeeplinkHandler;
import com.braze.enums.Gender;
import com.braze.models.Banner;
import com.braze.ui.BrazeDeeplinkHandler;
import com.braze.ui.actions.UriAction;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import org.json.JSONObject;

public final class BrazeObjectThunk implements ra.a_2 {
    public final int caseIndex;
    public final Object value;

    public BrazeObjectThunk(Object obj, int i) {
        this.caseIndex = i;
        this.value = obj;
    }

    @Override // ra.a_2
    public final Object invoke() {
        int i = this.caseIndex;
        Object obj = this.value;
        switch (i) {
            case 0:
                return com.braze.managers.h_2.d((Banner) obj);
            case 1:
                {
                    // Builds the URL from the base URL plus "/payout" using a fresh builder, takes
                    // the title from a string resource, and emits an OpenWebPage event tagged with
                    // the payout origin.
                    StringBuilder builder = new StringBuilder();
                    SettingsViewModel viewModel = (SettingsViewModel) obj;
                    String url = c.m_2.a(builder, viewModel.baseUrl, "/payout");
                    String title = viewModel.context.getString(2131886563);
                    viewModel.sendEvent(new AccountNavigationEvent.OpenWebPage(url, title, InquiryOrigin.PAYOUT));
                    return ca.C_2.a;
                }
            case 2:
                return com.braze.storage.p_2.c((JSONObject) obj);
            case 3:
                // Null is treated as 0: a holder containing null yields 0, and one containing 7
                // yields 7.
                Integer num = (Integer) ((j1_2) obj).getValue();
                return Integer.valueOf(num != null ? num.intValue() : 0);
            case 4:
                return BrazeDeeplinkHandler.Companion.a((IBrazeDeeplinkHandler) obj);
            case 5:
                return UriAction.e((UriAction) obj);
            case 6:
                return BrazeInAppMessageManager.O((Activity) obj);
            case 7:
                ((ra.l_2) obj).invoke(new LoginEvent.InputChanged(""));
                return ca.C_2.a;
            case 8:
                ((GamingTimerManager) obj).setBarVisible(false);
                return ca.C_2.a;
            default:
                // Reached by index 10 and above, or by any negative index.
                return BrazeUser.r((Gender) obj);
        }
    }
}
