/*
 * Runs one deferred action bound to a single stored object, and the case number decides how that
 * object is cast and used. Cases 0, 2, 3 and 7 return a static helper's result. The other cases
 * act on the object and return the shared ca.C_2.a value: they send a navigation event, call
 * setValue(FALSE), invoke a stored callback, or pop back to the Limits route.
 */
package app.braze.bridge;

import T.m0_2;

import app.events.AccountNavigationEvent;
import app.events.TransactionDetailEvent;
import app.nav.AppRoute;
import app.nav.NavRouteExtensionsKt;
import app.nav.WebViewRoute;
import app.viewmodels.SettingsViewModel;

import com.braze.Braze;
import com.braze.models.Banner;

import org.json.JSONObject;

public final class BrazeObjectActionThunk implements ra.a_2 {
    public final int caseIndex;
    public final Object value;

    public BrazeObjectActionThunk(Object obj, int i) {
        this.caseIndex = i;
        this.value = obj;
    }

    @Override // ra.a_2
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return com.braze.managers.h_2.b((Banner) this.value);
            case 1:
                {
                    // A fresh builder is given to c.m_2.a, which combines the view model's base
                    // URL with "/account/selflimits". The page title comes from a string resource,
                    // and the event is tagged with the self-limit origin.
                    StringBuilder builder = new StringBuilder();
                    SettingsViewModel viewModel = (SettingsViewModel) this.value;
                    String url = c.m_2.a(builder, viewModel.baseUrl, "/account/selflimits");
                    String title = viewModel.context.getString(2131886556);
                    viewModel.sendEvent(new AccountNavigationEvent.OpenWebPage(url, title, InquiryOrigin.SELF_LIMIT));
                    return ca.C_2.a;
                }
            case 2:
                return com.braze.requests.framework.b_2.a((com.braze.requests.framework.h_2) this.value);
            case 3:
                return com.braze.support.n_2.b((JSONObject) this.value);
            case 4:
                ((m0_2) this.value).setValue(Boolean.FALSE);
                return ca.C_2.a;
            case 5:
                ((ra.a_2) this.value).invoke();
                return ca.C_2.a;
            case 6:
                NavRouteExtensionsKt.popAndRestoreStateDefaults((app.navigation2.A_2) this.value, AppRoute.Limits, null, null, 14);
                return ca.C_2.a;
            case 7:
                return Braze.C((Braze) this.value);
            default:
                ((ra.l_2) this.value).invoke(TransactionDetailEvent.RequestExtendedTransactionDetailsEvent.INSTANCE);
                return ca.C_2.a;
        }
    }
}
