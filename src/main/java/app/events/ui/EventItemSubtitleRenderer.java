package app.events.ui;

import B.O_2;
import app.bet.quickbet.QuickbetContainer;

/**
 * Re-runs EventBetBox with the captured modifier, theme and click callback.
 */
public final class EventItemSubtitleRenderer implements ra.p_2 {
    public final androidx.compose.ui.d_2 p1_modifier;
    public final QuickbetContainer p3_theme;
    public final ra.l_2 p2_onClick;
    public final int p4_changedFlags;

    public EventItemSubtitleRenderer(androidx.compose.ui.d_2 modifier, QuickbetContainer theme, ra.l_2 onClick, int changedFlags) {
        this.p1_modifier = modifier;
        this.p3_theme = theme;
        this.p2_onClick = onClick;
        this.p4_changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        T.j composer = (T.j) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags always get their lowest bit set, so 0 becomes 1.
        EventBetBoxKt.EventBetBox(p1_modifier, p3_theme, p2_onClick, composer, O_2.n(p4_changedFlags | 1));
        return ca.C_2.a;
    }
}
