/*
 * Picks by index one of eleven actions on a stored target. Some branches call into the messaging
 * library; others change app state, such as opening the bonus page, saving a form or clearing a
 * flag. Branches that only cause an effect return NoValue.INSTANCE.
 */
package app.braze.bridge;

import app.adaptive.ScrollPosition;
import app.base.NullaryFunction;
import app.events.FormEvent;
import app.base.UnaryFunction;
import app.events.AccountNavigationEvent;
import app.nav.InquiryOrigin;
import app.viewmodels.SettingsViewModel;
import core.NoValue;
import util.UrlBuilder;
import state.WritableState;
import state.MutableStateHolder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.braze.BrazeUser;
import com.braze.enums.CardKey;
import com.braze.push.BrazeHuaweiPushHandler;
import com.braze.push.BrazePushReceiver;
import com.braze.support.BrazeImageUtils;

/** Runs one of several fixed calls on {@code target}, chosen by {@code index}. */
public final class ResourceActionInvoker implements NullaryFunction {
    /**
     * 0 to 9 select listed cases; 10 and any other value run the default branch.
     */
    public final int index;
    public final Object target;

    public ResourceActionInvoker(Object t, int ix) {
        this.index = ix;
        this.target = t;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 0: return com.braze.managers.m_2.b((com.braze.managers.m_2) this.target);
            // Reads the holder's current value and casts it to ScrollPosition, so the holder must
            // contain a ScrollPosition or null.
            case 1: return (ScrollPosition) ((MutableStateHolder) this.target).getValue();
            // Builds the address from baseUrl and the bonus-list path, without the type=all query
            // that CardActionInvoker adds. It opens the page with the menu_Bonuses title and
            // InquiryOrigin.BONUS.
            case 2: {
                StringBuilder builder = new StringBuilder();
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                String url = UrlBuilder.concat(builder, settingsViewModel.baseUrl, "/account/bonuslist");
                settingsViewModel.dispatch(new AccountNavigationEvent.OpenWebView(url, settingsViewModel.resources.getString(R.string.menu_Bonuses), InquiryOrigin.BONUS));
                return NoValue.INSTANCE;
            }
            case 3: return BrazeHuaweiPushHandler.a((Bundle) this.target);
            case 4: return BrazePushReceiver.Companion.n((Intent) this.target);
            // Passes a fixed Boolean.TRUE together with the card-key target.
            case 5: return com.braze.storage.p_2.a(Boolean.TRUE, (CardKey) this.target);
            case 6: return BrazeImageUtils.k((Uri) this.target);
            // Sends FormEvent.Save to the stored one-argument function and ignores any value it
            // returns.
            case 7: {
                ((UnaryFunction) this.target).invoke(FormEvent.Save.instance);
                return NoValue.INSTANCE;
            }
            case 8: return BrazeUser.S((String) this.target);
            // Writes false into the state; repeated calls leave it false.
            case 9: {
                ((WritableState) this.target).setValue(Boolean.FALSE);
                return NoValue.INSTANCE;
            }
            // Runs the nested action if present and skips a null target; the branch's own result
            // is always NoValue.INSTANCE.
            default:
                NullaryFunction nullaryFunction = (NullaryFunction) this.target;
                if (nullaryFunction != null) nullaryFunction.invoke();
                return NoValue.INSTANCE;
        }
    }
}
