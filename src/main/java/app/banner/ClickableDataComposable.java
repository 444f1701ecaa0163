/*
 * Function taking a Composer that calls HotBetsUi.showHotBets with the stored data, modifier,
 * click handler and enabled flag, using the Composer passed as the first argument.
 */
package app.banner;

import androidx.compose.ui.Modifier;
import viewmodels.HomeViewModel;

public final class ClickableDataComposable implements kotlin.jvm.functions.Function2 {
    public final HomeViewModel.HotBetsData data;
    public final boolean enabled;
    public final int flags;
    public final kotlin.jvm.functions.Function1 onClick;
    public final Modifier modifier;

    public ClickableDataComposable(HomeViewModel.HotBetsData data, Modifier modifier, kotlin.jvm.functions.Function1 onClick, boolean enabled, int changed, int flags) {
        this.data = data;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Unlike the changed mask, which is a fixed constant here, flags is passed through
        // unchanged as the last argument.
        HotBetsUi.showHotBets(data, modifier, onClick, enabled, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49), flags);
        return kotlin.Unit.INSTANCE;
    }
}
