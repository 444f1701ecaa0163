/*
 * Function taking a Composer that calls HotBetsUi.showDismissibleDialog for a hot bets offer
 * event, with its no-argument click handler and its modifier.
 */
package app.banner;

import androidx.compose.ui.Modifier;
import viewmodels.HomeViewModel;

public final class ScopedActionComposable implements kotlin.jvm.functions.Function2 {
    public final HomeViewModel.HotBetsOfferEventInfo data;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Modifier modifier;

    public ScopedActionComposable(HomeViewModel.HotBetsOfferEventInfo data, kotlin.jvm.functions.Function0 onClick, Modifier modifier, int changed) {
        this.data = data;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The arguments keep the constructor order of data, handler and modifier, followed by the
        // Composer from invoke's first argument and a constant mask.
        HotBetsUi.showDismissibleDialog(data, onClick, modifier, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(433));
        return kotlin.Unit.INSTANCE;
    }
}
