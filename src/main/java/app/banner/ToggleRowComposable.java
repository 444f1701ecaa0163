/*
 * Function taking a Composer that calls HotBetsUi.showBetList with the stored immutable list,
 * modifier, click handler and enabled flag.
 */
package app.banner;

import androidx.compose.ui.Modifier;

public final class ToggleRowComposable implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final int flags;
    public final kotlinx.collections.immutable.ImmutableList data;
    public final kotlin.jvm.functions.Function1 onClick;
    public final Modifier modifier;

    public ToggleRowComposable(int flags, kotlinx.collections.immutable.ImmutableList data, Modifier modifier, kotlin.jvm.functions.Function1 onClick, boolean enabled) {
        this.modifier = modifier;
        this.data = data;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The mask leads the argument list and is flags with its low bit set, so 10 becomes 11;
        // the Composer follows the list.
        HotBetsUi.showBetList(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), data, (androidx.compose.runtime.Composer) obj, modifier, onClick, enabled);
        return kotlin.Unit.INSTANCE;
    }
}
