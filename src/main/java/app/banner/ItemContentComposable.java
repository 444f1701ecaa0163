/*
 * Function taking a Composer that calls FooterSection.FooterItem for one content URL item and
 * modifier, passing the Composer given as the first argument and a constant changed mask, with no
 * click handler held.
 */
package app.banner;

import androidx.compose.ui.Modifier;
import viewmodels.HomeViewModel;

public final class ItemContentComposable implements kotlin.jvm.functions.Function2 {
    public final HomeViewModel.ContentUrlItem data;
    public final Modifier modifier;

    public ItemContentComposable(Modifier modifier, HomeViewModel.ContentUrlItem data, int changed) {
        this.modifier = modifier;
        this.data = data;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        FooterSection.FooterItem(modifier, data, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
