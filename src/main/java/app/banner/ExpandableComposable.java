/*
 * Function taking a Composer that calls HotBetsUi.showBetItem with a stored offer view state,
 * modifier, click handler and enabled flag, so the item can be drawn again.
 */
package app.banner;

import androidx.compose.ui.Modifier;
import viewmodels.HomeViewModel;

public final class ExpandableComposable implements kotlin.jvm.functions.Function2 {
    public final HomeViewModel.HotBetOfferViewState data;
    public final boolean enabled;
    public final int flags;
    public final kotlin.jvm.functions.Function1 onClick;
    public final Modifier modifier;

    public ExpandableComposable(int flags, HomeViewModel.HotBetOfferViewState data, Modifier modifier, kotlin.jvm.functions.Function1 onClick, boolean enabled) {
        this.modifier = modifier;
        this.data = data;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // showBetItem takes the changed mask first and the Composer third, and flags gets its low
        // bit set, so 2 becomes 3.
        HotBetsUi.showBetItem(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), data, (androidx.compose.runtime.Composer) obj, modifier, onClick, enabled);
        return kotlin.Unit.INSTANCE;
    }
}
