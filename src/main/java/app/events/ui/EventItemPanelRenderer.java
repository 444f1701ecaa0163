/*
 * Stores the ten arguments of one EventItemRow call and, when invoked with a Composer, calls
 * EventBetComposablesKt.EventItemRow with them again. The fields are numbered by their position in
 * that call, so the constructor order differs: onDetails is third in the call though second in the
 * constructor.
 */
package app.events.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.bet.quickbet.QuickbetContainer;
import com.belmenix.app.entities.domain.EventItemData;

public final class EventItemPanelRenderer implements kotlin.jvm.functions.Function2 {
    public final EventItemData p1_eventItem;
    public final kotlin.jvm.functions.Function0 p2_onDetails;
    public final androidx.compose.ui.Modifier p3_modifier;
    public final kotlin.jvm.functions.Function1 p4_onHeader;
    public final kotlin.jvm.functions.Function1 p5_onFooter;
    public final boolean p6_isExpanded;
    public final boolean p7_isCompact;
    public final QuickbetContainer p8_theme;
    public final ShowConfiguration p9_betState;
    /**
     * Flag bits stored as given; only invoke modifies a copy of them.
     */
    public final int p10_changedFlags;
    /**
     * Bet callback passed as the tenth argument, just before the Composer.
     */
    public final kotlin.jvm.functions.Function1 p11_onBet;

    public EventItemPanelRenderer(EventItemData eventItem, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onDetails, kotlin.jvm.functions.Function1 onHeader, kotlin.jvm.functions.Function1 onFooter, boolean isExpanded, boolean isCompact, QuickbetContainer theme, ShowConfiguration betState, kotlin.jvm.functions.Function1 onBet, int changedFlags) {
        this.p1_eventItem = eventItem;
        this.p3_modifier = modifier;
        this.p2_onDetails = onDetails;
        this.p4_onHeader = onHeader;
        this.p5_onFooter = onFooter;
        this.p6_isExpanded = isExpanded;
        this.p7_isCompact = isCompact;
        this.p8_theme = theme;
        this.p9_betState = betState;
        this.p11_onBet = onBet;
        this.p10_changedFlags = changedFlags;
    }

    /**
     * The Integer argument is only unboxed; the composer is what invoke actually uses.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags of 8 become 9 through the OR before updateChangedFlags; the stored field keeps 8.
        EventBetComposablesKt.EventItemRow(p1_eventItem, p3_modifier, p2_onDetails, p4_onHeader, p5_onFooter, p6_isExpanded, p7_isCompact, p8_theme, p9_betState, p11_onBet, composer, RecomposeScopeImplKt.updateChangedFlags(p10_changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
