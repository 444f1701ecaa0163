/*
 * Stores two strings, a modifier and a text style, and on invoke passes them to
 * EventBetComposablesKt.OutcomeLabels with the given Composer so the Compose runtime can redraw
 * those labels.
 */
package app.events.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

public final class EventItemTextRenderer implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier p3_modifier;
    public final String p1_title;
    public final String p2_subtitle;
    public final TextStyle p4_style;

    public EventItemTextRenderer(String title, String subtitle, androidx.compose.ui.Modifier modifier, TextStyle style, int changed) {
        this.p1_title = title;
        this.p2_subtitle = subtitle;
        this.p3_modifier = modifier;
        this.p4_style = style;
    }

    /**
     * The boxed Integer is unboxed only; its value does not affect the call.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags here come from the constant 385, not from a stored field.
        EventBetComposablesKt.OutcomeLabels(p1_title, p2_subtitle, p3_modifier, p4_style, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return kotlin.Unit.INSTANCE;
    }
}
