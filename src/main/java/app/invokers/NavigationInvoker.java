/*
 * Runs one of five deferred UI actions selected by kind. What first and second hold depends on the
 * kind. Kind 0 returns the result of IntentUtils.b. Every other kind hands a value to a Function1
 * callback and returns Unit.
 */
package app.invokers;

import android.content.ComponentName;
import android.content.Intent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.braze.support.IntentUtils;

import config.ScreenConfig;

import core.Unit;

import navigation.ExternalLink;
import navigation.InputEvent;
import navigation.NavigationEvent;

import screens.DetailModel;
import screens.UiModel;

import state.MutableState;

public final class NavigationInvoker implements Function0 {

    public final int kind;

    public final Object first;
    public final Object second;

    public NavigationInvoker(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return IntentUtils.b((ComponentName) this.first, (Intent) this.second);
            }
            case 1: {
                // A null item text is sent as an empty string, so the callback never receives
                // null.
                String str = ((DetailModel.Item) this.second).text;
                if (str == null) {
                    str = "";
                }
                ((Function1) this.first).invoke(str);
                return Unit.INSTANCE;
            }
            // Calling getClass on the config throws NullPointerException when it is null. Nothing
            // else here uses the config; the callback gets an ExternalLink.
            case 2: {
                ((ScreenConfig) this.second).getClass();
                ((Function1) this.first).invoke(new ExternalLink("https://certifications.gamingcommission.gov.gr/publicRecordsOnline/SitePages/KatoxoiAdeiasOnline.aspx"));
                return Unit.INSTANCE;
            }
            // Kind 3 swaps the roles: first is the toggle and second the callback. The Simple
            // navigation event is sent only while the toggle is inactive.
            case 3: {
                if (!((UiModel.Toggle) this.first).active) {
                    ((Function1) this.second).invoke(NavigationEvent.Simple.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            // The state's current string is wrapped in an InputEvent.Text.
            default: {
                ((Function1) this.first).invoke(new InputEvent.Text(((String) ((MutableState) this.second).getValue())));
                return Unit.INSTANCE;
            }
        }
    }
}
