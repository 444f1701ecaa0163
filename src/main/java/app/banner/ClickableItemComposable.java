/*
 * Function taking a Composer that calls BrazeStaticDispatch5.ClickableItem to draw a top link item
 * with its modifier companion, click handler and enabled flag.
 */
package app.banner;

import androidx.compose.ui.Modifier;
import viewmodels.HomeViewModel;

public final class ClickableItemComposable implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final HomeViewModel.ToplinkItem item;
    public final kotlin.jvm.functions.Function1 onClick;
    public final Modifier.Companion modifier;

    public ClickableItemComposable(HomeViewModel.ToplinkItem item, Modifier.Companion modifier, kotlin.jvm.functions.Function1 onClick, boolean enabled, int changed) {
        this.item = item;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The first argument must be a Composer or the cast throws ClassCastException, and the
        // result is always Unit, because Function2 requires a return value.
        BrazeStaticDispatch5.ClickableItem(item, modifier, onClick, enabled, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
