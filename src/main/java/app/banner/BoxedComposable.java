/*
 * Function taking a Composer that calls HotBetsUi.showHotBetsInfo with the stored modifier, hot
 * bets data, enabled flag and click handler, so the info can be drawn again with a fresh Composer.
 */
package app.banner;

import androidx.compose.ui.Modifier;
import viewmodels.HomeViewModel;

public final class BoxedComposable implements kotlin.jvm.functions.Function2 {
    public final HomeViewModel.HotBetsData data;
    public final boolean enabled;
    public final int flags;
    public final kotlin.jvm.functions.Function1 onClick;
    public final Modifier modifier;

    public BoxedComposable(Modifier modifier, HomeViewModel.HotBetsData data, boolean enabled, kotlin.jvm.functions.Function1 onClick, int flags) {
        this.modifier = modifier;
        this.data = data;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The low bit of flags is set before updateChangedFlags, so flags 4 becomes 5 and flags 5
        // stays 5.
        HotBetsUi.showHotBetsInfo(modifier, data, enabled, onClick, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
