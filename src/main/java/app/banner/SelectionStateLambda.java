/*
 * Zero-argument lambda with two behaviors chosen by mode. Mode 0 sends a top link item's click
 * event to a callback and returns Unit. Any other mode builds a ResponsibleTalvoViaState from the
 * current route and from a timer manager's texts and scope.
 */
package app.banner;

import androidx.compose.runtime.State;
import app.talvovia.ResponsibleTalvoViaState;
import app.nav.AppRoute;
import app.nav.NavRouteExtensionsKt;
import app.garririo.GarriRioBarTimerManager;
import viewmodels.HomeViewModel;

public final class SelectionStateLambda implements kotlin.jvm.functions.Function0 {
    public final Object callback;
    public final Object source;
    public final int mode;

    public SelectionStateLambda(int mode, Object callback, Object source) {
        this.mode = mode;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                ((kotlin.jvm.functions.Function1) callback).invoke(((HomeViewModel.ToplinkItem) source).onClickEvent);
                return kotlin.Unit.INSTANCE;
            default:
                AppRoute appRoute = (AppRoute) ((State) callback).getValue();
                // The first flag is true only when a route is present, is top level and is not
                // Routes.NONE. A null route gives false without calling isTopLevelRoute.
                return new ResponsibleTalvoViaState(
                        appRoute != null && NavRouteExtensionsKt.isTopLevelRoute(appRoute) && !appRoute.equals(AppRoute.Routes.NONE),
                        (String) ((GarriRioBarTimerManager) source).countdownText.getValue(),
                        (String) ((GarriRioBarTimerManager) source).lastLoginText.getValue(),
                        ((GarriRioBarTimerManager) source).appScope);
        }
    }
}
