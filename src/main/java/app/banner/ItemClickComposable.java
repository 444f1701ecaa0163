package app.banner;

import androidx.compose.ui.Modifier;
import viewmodels.HomeViewModel;

/**
 * Replays ActionBanner with the captured item, modifier, handler and enabled flag; the value
 * passed to B.O_2.n is a fixed constant.
 */
public final class ItemClickComposable implements ra.p_2 {
    public final boolean enabled;
    public final HomeViewModel.ActionBannerData item;
    public final ra.l_2 onClick;
    public final Modifier modifier;

    public ItemClickComposable(HomeViewModel.ActionBannerData item, Modifier modifier, ra.l_2 onClick, boolean enabled, int changed) {
        this.item = item;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        ActionBannerSectionKt.ActionBanner(item, modifier, onClick, enabled, (T.j) obj, B.O_2.n(49));
        return ca.C_2.a;
    }
}
