/*
 * Captures an EventItemCard call so it can be run again by the Compose runtime. invoke passes the
 * event item, modifier, event callback, the two booleans, theme, bet state and bet selection
 * callback to EventBetComposablesKt.EventItemCard, in that order, with adjusted flags.
 */
package app.events.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.bet.quickbet.QuickbetContainer;
import com.belmenix.app.entities.domain.EventItemData;

public final class EventItemRenderer implements kotlin.jvm.functions.Function2 {
    public final EventItemData p1_eventItem;
    /**
     * Flags from the call being repeated; kept unchanged so every rerun starts from the same bits.
     */
    public final int p2_changedFlags;
    public final androidx.compose.ui.Modifier p3_modifier;
    public final kotlin.jvm.functions.Function1 p4_onEvent;
    public final boolean p5_isLive;
    public final boolean p6_isFavorite;
    public final QuickbetContainer p7_theme;
    public final ShowConfiguration p8_betState;
    public final kotlin.jvm.functions.Function1 p9_onBetSelected;

    public EventItemRenderer(EventItemData eventItem, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onEvent, boolean isLive, boolean isFavorite, QuickbetContainer theme, ShowConfiguration betState, kotlin.jvm.functions.Function1 onBetSelected, int changedFlags) {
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

    /**
     * The unboxed Integer is not used; invoke returns Unit after the single call.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // If p2_changedFlags is 0, updateChangedFlags receives 1, since the OR always sets the
        // lowest bit.
        EventBetComposablesKt.EventItemCard(p1_eventItem, p3_modifier, p4_onEvent, p5_isLive, p6_isFavorite, p7_theme, p8_betState, p9_onBetSelected, composer, RecomposeScopeImplKt.updateChangedFlags(p2_changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
