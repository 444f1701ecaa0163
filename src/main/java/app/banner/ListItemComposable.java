/*
 * Function taking a Composer that calls TrustInfoSections.InfoRow to draw one footer data item
 * with its modifier, using the Composer passed as the first argument and a constant changed mask.
 */
package app.banner;

import androidx.compose.ui.Modifier;
import viewmodels.HomeViewModel;

public final class ListItemComposable implements kotlin.jvm.functions.Function2 {
    public final HomeViewModel.FooterData item;
    public final Modifier modifier;

    public ListItemComposable(HomeViewModel.FooterData item, Modifier modifier, int changed) {
        this.item = item;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        TrustInfoSections.InfoRow(item, modifier, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
        return kotlin.Unit.INSTANCE;
    }
}
