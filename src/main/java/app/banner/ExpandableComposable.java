package app.banner;

import androidx.compose.ui.Modifier;
import viewmodels.HomeViewModel;

/**
 * Replays showBetItem with the captured state; flags is ORed with 1 first, so flags 4 becomes 5
 * and bit 0 is always set.
 */
public final class ExpandableComposable implements ra.p_2 {
    public final HomeViewModel.HotBetOfferViewState data;
    public final boolean enabled;
    public final int flags;
    public final ra.l_2 onClick;
    public final Modifier modifier;

    public ExpandableComposable(int flags, HomeViewModel.HotBetOfferViewState data, Modifier modifier, ra.l_2 onClick, boolean enabled) {
        this.modifier = modifier;
        this.data = data;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        HotBetsUi.showBetItem(B.O_2.n(flags | 1), data, (T.j) obj, modifier, onClick, enabled);
        return ca.C_2.a;
    }
}
