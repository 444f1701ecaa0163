/*
 * Repeats one EventBetComposablesKt.EventBetSections call for the Compose runtime. The constructor
 * stores event item, two booleans, modifier, theme and click callback; invoke passes them back
 * with the Composer and fixed flags.
 */
package app.events.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.bet.quickbet.QuickbetContainer;
import com.belmenix.app.entities.domain.EventItemData;

public final class EventItemTitleRenderer implements kotlin.jvm.functions.Function2 {
    public final EventItemData p1_eventItem;
    /**
     * Passed fourth in the call, after the modifier, despite its field number.
     */
    public final boolean p3_isActive;
    public final boolean p2_isHighlighted;
    public final androidx.compose.ui.Modifier p4_modifier;
    public final QuickbetContainer p5_theme;
    public final kotlin.jvm.functions.Function1 p6_onClick;

    public EventItemTitleRenderer(EventItemData eventItem, boolean isHighlighted, androidx.compose.ui.Modifier modifier, boolean isActive, QuickbetContainer theme, kotlin.jvm.functions.Function1 onClick, int changed) {
        this.p1_eventItem = eventItem;
        this.p2_isHighlighted = isHighlighted;
        this.p4_modifier = modifier;
        this.p3_isActive = isActive;
        this.p5_theme = theme;
        this.p6_onClick = onClick;
    }

    /**
     * Unboxes the Integer argument without using it; returns Unit.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Uses updateChangedFlags(385) on every rerun, independent of any captured value.
        EventBetComposablesKt.EventBetSections(p1_eventItem, p2_isHighlighted, p4_modifier, p3_isActive, p5_theme, p6_onClick, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return kotlin.Unit.INSTANCE;
    }
}
