/*
 * Function taking a Composer that calls HotBetsUi.showOfferRow with the stored offer view state,
 * modifier, click handler and enabled flag.
 */
package app.banner;

import androidx.compose.ui.Modifier;
import viewmodels.HomeViewModel;

public final class ExpandableRowComposable implements kotlin.jvm.functions.Function2 {
    public final HomeViewModel.HotBetOfferViewState data;
    public final boolean enabled;
    public final int flags;
    public final kotlin.jvm.functions.Function1 onClick;
    public final Modifier modifier;

    public ExpandableRowComposable(int flags, HomeViewModel.HotBetOfferViewState data, Modifier modifier, kotlin.jvm.functions.Function1 onClick, boolean enabled) {
        this.data = data;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The mask comes first and is flags with its low bit set, so 0 becomes 1 and 1 stays 1.
        // The data, the Composer from the first argument and the rest follow it.
        HotBetsUi.showOfferRow(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), data, (androidx.compose.runtime.Composer) obj, modifier, onClick, enabled);
        return kotlin.Unit.INSTANCE;
    }
}
