/*
 * Function taking a Composer that calls HotBetsUi.showHotBetsSummary, which takes only a modifier
 * and hot bets data, with no click handler or enabled flag.
 */
package app.banner;

import androidx.compose.ui.Modifier;
import viewmodels.HomeViewModel;

public final class FlaggedComposable implements kotlin.jvm.functions.Function2 {
    public final HomeViewModel.HotBetsData data;
    public final int flags;
    public final Modifier modifier;

    public FlaggedComposable(Modifier modifier, HomeViewModel.HotBetsData data, int flags) {
        this.modifier = modifier;
        this.data = data;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Flags is OR-ed with 1 before updateChangedFlags, so an even value such as 6 becomes 7.
        HotBetsUi.showHotBetsSummary(modifier, data, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
