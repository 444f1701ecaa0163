/*
 * Function taking a Composer that calls ExpandableNotice.ExpandableNoticeContent with the stored
 * modifier, title, subtitle, click handler and enabled flag, so the notice can be drawn again with
 * the Composer supplied on each call.
 */
package app.banner;

import androidx.compose.ui.Modifier;

public final class SubtitledRowComposable implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final int flags;
    public final String subtitle;
    public final String title;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Modifier modifier;

    public SubtitledRowComposable(Modifier modifier, String title, String subtitle, kotlin.jvm.functions.Function0 onClick, boolean enabled, int changed, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Here the changed mask is a constant, and flags travels unchanged as the trailing
        // argument after it.
        ExpandableNotice.ExpandableNoticeContent(modifier, title, subtitle, onClick, enabled, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7), flags);
        return kotlin.Unit.INSTANCE;
    }
}
