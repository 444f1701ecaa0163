package app.events.ui;

import B.O_2;
import app.bet.quickbet.QuickbetContainer;
import com.belmenix.app.entities.domain.EventItemData;

/**
 * Re-runs EventListKt.EventItemContent with the captured arguments. It keeps two separate flag
 * words, changedFlags and extraFlags.
 */
public final class EventItemListRenderer implements ra.p_2 {
    public final ShowConfiguration p1_betState;
    public final EventItemData p2_eventItem;
    public final int p3_changedFlags;
    public final int p4_extraFlags;
    public final ra.l_2 p5_onBet;
    public final androidx.compose.ui.d_2 p6_modifier;
    public final ra.l_2 p7_onClick;
    public final boolean p8_isEnabled;
    public final boolean p9_isSelected;
    public final QuickbetContainer p10_theme;

    public EventItemListRenderer(EventItemData eventItem, androidx.compose.ui.d_2 modifier, ra.l_2 onClick, boolean isEnabled, boolean isSelected, QuickbetContainer theme, ShowConfiguration betState, ra.l_2 onBet, int changedFlags, int extraFlags) {
        this.p2_eventItem = eventItem;
        this.p6_modifier = modifier;
        this.p7_onClick = onClick;
        this.p8_isEnabled = isEnabled;
        this.p9_isSelected = isSelected;
        this.p10_theme = theme;
        this.p1_betState = betState;
        this.p5_onBet = onBet;
        this.p3_changedFlags = changedFlags;
        this.p4_extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        T.j composer = (T.j) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first flag word gets its lowest bit set, so 8 becomes 9. extraFlags is passed
        // unchanged as the last argument.
        EventListKt.EventItemContent(p2_eventItem, p6_modifier, p7_onClick, p8_isEnabled, p9_isSelected, p10_theme, p1_betState, p5_onBet, composer, O_2.n(p3_changedFlags | 1), p4_extraFlags);
        return ca.C_2.a;
    }
}
