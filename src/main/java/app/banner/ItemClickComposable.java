/*
 * Function taking a Composer that calls ActionBannerSectionKt.ActionBanner to draw an action
 * banner item with its modifier, click handler and enabled flag.
 */
package app.banner;

import androidx.compose.ui.Modifier;
import viewmodels.HomeViewModel;

public final class ItemClickComposable implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final HomeViewModel.ActionBannerData item;
    public final kotlin.jvm.functions.Function1 onClick;
    public final Modifier modifier;

    public ItemClickComposable(HomeViewModel.ActionBannerData item, Modifier modifier, kotlin.jvm.functions.Function1 onClick, boolean enabled, int changed) {
        this.item = item;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Composer is invoke's first argument and must be a Composer. The call passes it after
        // the four stored values and before a constant mask.
        ActionBannerSectionKt.ActionBanner(item, modifier, onClick, enabled, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
        return kotlin.Unit.INSTANCE;
    }
}
