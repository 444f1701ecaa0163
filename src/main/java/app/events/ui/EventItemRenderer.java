package app.events.ui;

import B.O_2;
import app.bet.quickbet.QuickbetContainer;
import com.belmenix.app.entities.domain.EventItemData;

/**
 * Re-runs EventItemCard with the arguments captured at construction, so each invocation draws the
 * same card with the same item, flags and callbacks.
 */
public final class EventItemRenderer implements ra.p_2 {
    public final EventItemData p1_eventItem;
    public final int p2_changedFlags;
    public final androidx.compose.ui.d_2 p3_modifier;
    public final ra.l_2 p4_onEvent;
    public final boolean p5_isLive;
    public final boolean p6_isFavorite;
    public final QuickbetContainer p7_theme;
    public final ShowConfiguration p8_betState;
    public final ra.l_2 p9_onBetSelected;

    public EventItemRenderer(EventItemData eventItem, androidx.compose.ui.d_2 modifier, ra.l_2 onEvent, boolean isLive, boolean isFavorite, QuickbetContainer theme, ShowConfiguration betState, ra.l_2 onBetSelected, int changedFlags) {
        this.p1_eventItem = eventItem;
        this.p3_modifier = modifier;
        this.p4_onEvent = onEvent;
        this.p5_isLive = isLive;
        this.p6_isFavorite = isFavorite;
        this.p7_theme = theme;
        this.p8_betState = betState;
        this.p9_onBetSelected = onBetSelected;
        this.p2_changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument must be a non-null Integer. It is unboxed and then ignored.
        T.j composer = (T.j) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags always get their lowest bit set before O_2.n, so 6 becomes 7 and 7
        // stays 7.
        EventBetComposablesKt.EventItemCard(p1_eventItem, p3_modifier, p4_onEvent, p5_isLive, p6_isFavorite, p7_theme, p8_betState, p9_onBetSelected, composer, O_2.n(p2_changedFlags | 1));
        return ca.C_2.a;
    }
}
