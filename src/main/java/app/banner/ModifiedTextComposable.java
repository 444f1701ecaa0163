/*
 * Function taking a Composer that calls StylesPicker.StylesRow with the full set of row inputs.
 * These are the modifier, title, subtitle, an immutable list of entries, a scroll position, the
 * click handler, and the enabled and expanded flags.
 */
package app.banner;

import app.adaptive.ScrollPosition;
import androidx.compose.ui.Modifier;

public final class ModifiedTextComposable implements kotlin.jvm.functions.Function2 {
    public final kotlinx.collections.immutable.ImmutableList data;
    public final boolean enabled;
    public final boolean expanded;
    public final int flags;
    public final ScrollPosition extra;
    public final kotlin.jvm.functions.Function1 onClick;
    public final int offset;
    public final Modifier modifier;
    public final String subtitle;
    public final String title;

    public ModifiedTextComposable(Modifier modifier, String title, kotlinx.collections.immutable.ImmutableList data, String subtitle, ScrollPosition extra, kotlin.jvm.functions.Function1 onClick, boolean enabled, boolean expanded,
            int flags, int offset) {
        this.modifier = modifier;
        this.title = title;
        this.data = data;
        this.subtitle = subtitle;
        this.extra = extra;
        this.onClick = onClick;
        this.enabled = enabled;
        this.expanded = expanded;
        // The two integers are kept apart: flags feeds the changed mask, while offset is passed
        // through unchanged as the final argument.
        this.flags = flags;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Flags gets its low bit set before conversion, so 16 becomes 17, while offset is not
        // altered.
        StylesPicker.StylesRow(modifier, title, data, subtitle, extra, onClick, enabled, expanded, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), offset);
        return kotlin.Unit.INSTANCE;
    }
}
