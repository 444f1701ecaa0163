package app.banner;

import androidx.compose.ui.Modifier;

/**
 * Replays ExpandableNoticeContent; flags is passed through unchanged as the last argument, while
 * B.O_2.n gets a fixed constant.
 */
public final class SubtitledRowComposable implements ra.p_2 {
    public final boolean enabled;
    public final int flags;
    public final String subtitle;
    public final String title;
    public final ra.a_2 onClick;
    public final Modifier modifier;

    public SubtitledRowComposable(Modifier modifier, String title, String subtitle, ra.a_2 onClick, boolean enabled, int changed, int flags) {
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
        ExpandableNotice.ExpandableNoticeContent(modifier, title, subtitle, onClick, enabled, (T.j) obj, B.O_2.n(7), flags);
        return ca.C_2.a;
    }
}
