package app.events.ui;

import B.O_2;
import app.bet.quickbet.QuickbetContainer;
import com.belmenix.app.entities.domain.EventItemData;

/**
 * Re-runs EventItemContent with the captured item, both flags, modifier, theme and click callback.
 */
public final class EventItemIconRenderer implements ra.p_2 {
    public final EventItemData p1_eventItem;
    public final boolean p3_isActive;
    public final boolean p2_isHighlighted;
    public final androidx.compose.ui.d_2 p4_modifier;
    public final QuickbetContainer p5_theme;
    public final ra.l_2 p6_onClick;

    /**
     * The changed argument is not stored. Invoke always passes a fixed 385 through O_2.n instead.
     */
    public EventItemIconRenderer(EventItemData eventItem, boolean isHighlighted, androidx.compose.ui.d_2 modifier, boolean isActive, QuickbetContainer theme, ra.l_2 onClick, int changed) {
        this.p1_eventItem = eventItem;
        this.p2_isHighlighted = isHighlighted;
        this.p4_modifier = modifier;
        this.p3_isActive = isActive;
        this.p5_theme = theme;
        this.p6_onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        T.j composer = (T.j) composerArg;
        ((Integer) changedArg).intValue();
        EventBetComposablesKt.EventItemContent(p1_eventItem, p2_isHighlighted, p4_modifier, p3_isActive, p5_theme, p6_onClick, composer, O_2.n(385));
        return ca.C_2.a;
    }
}
