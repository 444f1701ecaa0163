/*
 * Maps an int selector to one of thirteen fixed actions on a stored value. Branches either forward
 * the cast value to a library static call and return the result, or act on app objects and return
 * Unit. Those app actions include opening a web view from settings, reading a lazy list's first
 * visible index, setting a flag, sending a username event and showing the timer bar. Any selector
 * above 11, or below 0, reaches the last branch. Each branch casts the value independently, so the
 * value's type must match the selector.
 */
package bridge;

import android.app.Activity;

import app.base.NullaryFunction;
import app.base.UnaryFunction;
import collections.ListUtils;
import core.Unit;
import app.events.AccountNavigationEvent;
import app.events.LoginEvent;
import lazylist.LazyItem;
import lazylist.LazyMeasure;
import app.nav.InquiryOrigin;
import app.garririo.GamingTimerManager;
import state.MutableState;
import text.UrlUtils;
import app.viewmodels.SettingsViewModel;

import com.braze.Braze;
import com.braze.models.Banner;
import com.braze.support.BrazeFileUtils;
import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.steps.SetPushNotificationSubscriptionStep;
import com.braze.ui.actions.brazeactions.steps.StepData;

import java.io.File;

/** Runs one of several fixed calls on {@code value}, chosen by {@code kind}. */
public final class BrazeObjectDispatch5 implements NullaryFunction {
    public final int kind;
    public final Object value;

    public BrazeObjectDispatch5(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return com.braze.managers.h_2.c((Banner) value);
            case 1: return com.braze.managers.m_2.d((Activity) value);
            case 2: return com.braze.managers.s0_2.a((com.braze.events.internal.t_2) value);
            case 3: {
                SettingsViewModel viewModel = (SettingsViewModel) value;
                StringBuilder url = new StringBuilder();
                // The club address is built by appending "/club" to the view model's base URL,
                // using a fresh StringBuilder so nothing leaks between calls.
                String clubUrl = UrlUtils.appendPath(url, viewModel.baseUrl, "/club");
                // The title is looked up by a fixed string resource id on the view model's own
                // resources.
                String title = viewModel.resources.getString(2131886551);
                InquiryOrigin origin = InquiryOrigin.CLUB;
                // The event carries the URL, the title and the CLUB origin. It is dispatched back
                // to the same view model that supplied them.
                AccountNavigationEvent.OpenWebView event = new AccountNavigationEvent.OpenWebView(clubUrl, title, origin);
                viewModel.dispatch(event);
                return Unit.INSTANCE;
            }
            case 4: {
                LazyMeasure layoutInfo = (LazyMeasure) value;
                // The first entry of the layout's visible items is taken, or null when the list is
                // empty.
                LazyItem first = (LazyItem) ListUtils.firstOrNull(layoutInfo.getItems().getList());
                // Returns the first visible index boxed as an Integer, or null when nothing is
                // laid out. For example, items starting at index 7 give 7, and an empty layout
                // gives null.
                return first != null ? Integer.valueOf(first.getIndex()) : null;
            }
            case 5: return BrazeFileUtils.g((File) value);
            case 6: return com.braze.triggers.managers.b_2.b((com.braze.triggers.actions.a_2) value);
            case 7: return UriAction.k((UriAction) value);
            case 8: return SetPushNotificationSubscriptionStep.a((StepData) value);
            case 9: {
                MutableState flagState = (MutableState) value;
                // The flag is set to true. Another dispatcher's last branch sets the same kind of
                // state to false.
                flagState.setValue(true);
                return Unit.INSTANCE;
            }
            case 10: {
                // The event carries an empty username string and is passed to the callback, whose
                // result is dropped.
                LoginEvent.UsernameChanged event = new LoginEvent.UsernameChanged("");
                UnaryFunction callback = (UnaryFunction) value;
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 11: {
                GamingTimerManager manager = (GamingTimerManager) value;
                // Makes the gaming timer bar visible and returns Unit.
                manager.setBarVisible(true);
                return Unit.INSTANCE;
            }
            // Any selector above 11 expects a Braze instance as the value.
            default: return Braze.y((Braze) value);
        }
    }
}
