/*
 * Runs one of five actions on a stored target chosen by index. One action opens the
 * account-deletion page in a web view through the settings view model, and another runs a nested
 * action only when one is present.
 */
package app.braze.bridge;

import app.base.NullaryFunction;
import app.events.AccountNavigationEvent;
import app.nav.InquiryOrigin;
import app.viewmodels.SettingsViewModel;
import core.NoValue;
import util.UrlBuilder;

import com.braze.models.i_2;
import com.braze.models.push.BrazeNotificationPayload;
import com.braze.push.BrazeHuaweiPushHandler;
import com.braze.push.BrazePushReceiver;

import java.util.Map;

/** Runs one of several fixed calls on {@code target}, chosen by {@code index}. */
public final class PushActionInvoker implements NullaryFunction {
    /**
     * 0 to 3 select listed cases; any other value runs the default branch.
     */
    public final int index;
    public final Object target;

    public PushActionInvoker(Object t, int ix) {
        this.index = ix;
        this.target = t;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 0: return com.braze.managers.m_2.c((i_2) this.target);
            // Builds the address with UrlBuilder.concat from a new StringBuilder, baseUrl and the
            // deletion path. It then sends an OpenWebView event titled with the menu_DeleteAccount
            // string and tagged InquiryOrigin.DELETE_ACCOUNT.
            case 1: {
                StringBuilder builder = new StringBuilder();
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                String url = UrlBuilder.concat(builder, settingsViewModel.baseUrl, "/mailbox/deleteaccount");
                settingsViewModel.dispatch(new AccountNavigationEvent.OpenWebView(url, settingsViewModel.resources.getString(R.string.menu_DeleteAccount), InquiryOrigin.DELETE_ACCOUNT));
                return NoValue.INSTANCE;
            }
            // The raw Map cast lets the generic cast compile; because of erasure, the key and
            // value types are not checked here.
            case 2: return BrazeHuaweiPushHandler.c((Map<String, String>) (Map) this.target);
            case 3: return BrazePushReceiver.Companion.w((BrazeNotificationPayload) this.target);
            // A null target is allowed and skipped. Either way the branch returns
            // NoValue.INSTANCE, not the nested action's result.
            default:
                NullaryFunction nullaryFunction = (NullaryFunction) this.target;
                if (nullaryFunction != null) nullaryFunction.invoke();
                return NoValue.INSTANCE;
        }
    }
}
