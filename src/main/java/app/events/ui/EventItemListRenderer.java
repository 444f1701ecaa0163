/*
 * Repeats one EventListKt.EventItemContent call when the Compose runtime asks for it. Eight
 * captured values go back in their original order, followed by the Composer and two flag words:
 * the first adjusted through updateChangedFlags, the second passed as stored.
 */
package app.events.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.bet.quickbet.QuickbetContainer;
import com.belmenix.app.entities.domain.EventItemData;

public final class EventItemListRenderer implements kotlin.jvm.functions.Function2 {
    public final ShowConfiguration p1_betState;
    public final EventItemData p2_eventItem;
    /**
     * First flag word; invoke sets its lowest bit and runs it through updateChangedFlags.
     */
    public final int p3_changedFlags;
    /**
     * Second flag word, forwarded untouched as the last argument.
     */
    public final int p4_extraFlags;
    public final kotlin.jvm.functions.Function1 p5_onBet;
    public final androidx.compose.ui.Modifier p6_modifier;
    public final kotlin.jvm.functions.Function1 p7_onClick;
    public final boolean p8_isEnabled;
    public final boolean p9_isSelected;
    public final QuickbetContainer p10_theme;

    public EventItemListRenderer(EventItemData eventItem, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onClick, boolean isEnabled, boolean isSelected, QuickbetContainer theme, ShowConfiguration betState, kotlin.jvm.functions.Function1 onBet, int changedFlags, int extraFlags) {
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

    /**
     * The boxed Integer argument is read and discarded; a null there throws NullPointerException
     * on unboxing.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The target is EventListKt, not EventBetComposablesKt; with p3_changedFlags 2 the
        // adjusted word starts from 3.
        EventListKt.EventItemContent(p2_eventItem, p6_modifier, p7_onClick, p8_isEnabled, p9_isSelected, p10_theme, p1_betState, p5_onBet, composer, RecomposeScopeImplKt.updateChangedFlags(p3_changedFlags | 1), p4_extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
