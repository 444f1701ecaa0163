/*
 * Supplier with no bound argument: the integer chosen at construction selects which static factory
 * or getter invoke calls, and that result is returned unchanged. Branch 12 instead builds a list
 * of app navigation routes on each call.
 */
package app.braze.bridge;

import app.base.NullaryFunction;

import com.braze.Braze;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.models.push.BrazeNotificationPayload;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$7;
import com.braze.ui.support.ViewUtils;

import app.nav.AppRoute;

import collections.ListFactory;

public final class BrazeCoreSupplierA implements NullaryFunction {
    /**
     * Acts only as the branch selector read by invoke; no argument count is involved anywhere in
     * this class.
     */
    public final int arity;

    public BrazeCoreSupplierA(int arity) {
        this.arity = arity;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 18 map to listed branches; every other value, negative ones included, falls
        // to the default.
        switch (arity) {
            case 0:
                return com.braze.managers.m_2.A();
            case 1:
                return com.braze.managers.t0_2.a();
            case 2:
                return com.braze.models.n_2.b();
            case 3:
                return BrazeNotificationPayload.Companion.e();
            case 4:
                return BrazeNotificationActionUtils.i();
            case 5:
                return BrazeNotificationUtils.c0();
            case 6:
                return BrazePushReceiver.Companion.a();
            case 7:
                return com.braze.requests.r_2.m();
            case 8:
                return com.braze.requests.framework.d_2.c();
            case 9:
                return BrazeWebViewClient.a();
            case 10:
                return BrazeInAppMessageManager.d0();
            case 11:
                return DefaultInAppMessageViewWrapper.j();
            case 12:
                // A fresh array is created on each invoke and handed to listOf; entries keep the
                // written order, 27 in all, and Sports, Help and Limits each appear twice, so
                // consumers see those routes repeated.
                return ListFactory.listOf(new AppRoute[]{AppRoute.Home.INSTANCE, AppRoute.Live.INSTANCE, AppRoute.Sports.INSTANCE, AppRoute.Casino.INSTANCE, AppRoute.Promotions.INSTANCE, AppRoute.Wallet.INSTANCE, AppRoute.Profile.INSTANCE, AppRoute.Settings.INSTANCE, AppRoute.Deposit.INSTANCE, AppRoute.Withdrawal.INSTANCE, AppRoute.Transactions.INSTANCE, AppRoute.Login.INSTANCE, AppRoute.Registration.INSTANCE, AppRoute.Search.INSTANCE, AppRoute.Help.INSTANCE, AppRoute.Messages.INSTANCE, AppRoute.Notifications.INSTANCE, AppRoute.Rewards.INSTANCE, AppRoute.Sports.INSTANCE, AppRoute.Results.INSTANCE, AppRoute.Statistics.INSTANCE, AppRoute.Tournaments.INSTANCE, AppRoute.Bonuses.INSTANCE, AppRoute.Verification.INSTANCE, AppRoute.Limits.INSTANCE, AppRoute.Limits.INSTANCE, AppRoute.Help.INSTANCE});
            case 13:
                return InAppMessageHtmlBaseView$messageWebView$7.a();
            case 14:
                return ViewUtils.e();
            case 15:
                return Braze.o1();
            case 16:
                return Braze.L0();
            case 17:
                return Braze.Companion.x();
            case 18:
                return BrazeConfigurationProvider.l();
            default:
                return com.braze.events.a_2.Y();
        }
    }
}
