/*
 * Function taking a Composer that calls TrustInfoSections.TrustItemsList to draw a titled
 * immutable list with its modifier, using the Composer passed in as the first argument.
 */
package app.banner;

import androidx.compose.ui.Modifier;

public final class TitledItemComposable implements kotlin.jvm.functions.Function2 {
    public final kotlinx.collections.immutable.ImmutableList data;
    public final Modifier modifier;
    public final String title;

    public TitledItemComposable(String title, kotlinx.collections.immutable.ImmutableList data, Modifier modifier, int changed) {
        this.title = title;
        this.data = data;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Title, list and modifier are passed in constructor order, followed by the Composer and a
        // constant changed mask.
        TrustInfoSections.TrustItemsList(title, data, modifier, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
        return kotlin.Unit.INSTANCE;
    }
}
