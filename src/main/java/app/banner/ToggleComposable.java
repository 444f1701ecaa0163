/*
 * Function taking a Composer that calls FooterSection.FooterList to draw an immutable list of
 * footer entries with its modifier, click handler and enabled flag.
 */
package app.banner;

import androidx.compose.ui.Modifier;

public final class ToggleComposable implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final kotlinx.collections.immutable.ImmutableList data;
    public final kotlin.jvm.functions.Function1 onClick;
    public final Modifier modifier;

    public ToggleComposable(int changed, kotlinx.collections.immutable.ImmutableList data, Modifier modifier, kotlin.jvm.functions.Function1 onClick, boolean enabled) {
        this.modifier = modifier;
        this.data = data;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // FooterList takes the changed mask first and the Composer third, and the mask here is a
        // constant, not taken from any stored field.
        FooterSection.FooterList(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7), data, (androidx.compose.runtime.Composer) obj, modifier, onClick, enabled);
        return kotlin.Unit.INSTANCE;
    }
}
