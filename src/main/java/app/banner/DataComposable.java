/*
 * Function taking a Composer that calls BannerScreen.BannerContent with the hero banner data,
 * scroll position, modifier, click handler and enabled flag, so the banner can be drawn from the
 * Composer it receives.
 */
package app.banner;

import app.adaptive.ScrollPosition;
import androidx.compose.ui.Modifier;
import viewmodels.HomeViewModel;

public final class DataComposable implements kotlin.jvm.functions.Function2 {
    public final HomeViewModel.HeroBannerData data;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onClick;
    public final ScrollPosition source;
    public final Modifier modifier;

    public DataComposable(HomeViewModel.HeroBannerData data, ScrollPosition source, Modifier modifier, kotlin.jvm.functions.Function1 onClick, boolean enabled, int changed) {
        this.data = data;
        this.source = source;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The stored values go in the same order the constructor received them, followed by the
        // Composer and a constant changed mask.
        BannerScreen.BannerContent(data, source, modifier, onClick, enabled, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
        return kotlin.Unit.INSTANCE;
    }
}
