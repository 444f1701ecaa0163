package app.banner;

import app.adaptive.ScrollPosition;
import androidx.compose.ui.Modifier;
import viewmodels.HomeViewModel;

/**
 * Replays BannerContent with the captured hero data, scroll position, modifier, handler and
 * enabled flag; B.O_2.n gets a fixed constant.
 */
public final class DataComposable implements ra.p_2 {
    public final HomeViewModel.HeroBannerData data;
    public final boolean enabled;
    public final ra.l_2 onClick;
    public final ScrollPosition source;
    public final Modifier modifier;

    public DataComposable(HomeViewModel.HeroBannerData data, ScrollPosition source, Modifier modifier, ra.l_2 onClick, boolean enabled, int changed) {
        this.data = data;
        this.source = source;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        BannerScreen.BannerContent(data, source, modifier, onClick, enabled, (T.j) obj, B.O_2.n(385));
        return ca.C_2.a;
    }
}
