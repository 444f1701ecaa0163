package app.events.ui;

import B.O_2;
import N0.H_2;

/**
 * Re-runs OutcomeLabels with the captured title, subtitle, modifier and style. The constructor's
 * changed value is dropped, and 385 is always used.
 */
public final class EventItemTextRenderer implements ra.p_2 {
    public final androidx.compose.ui.d_2 p3_modifier;
    public final String p1_title;
    public final String p2_subtitle;
    public final H_2 p4_style;

    public EventItemTextRenderer(String title, String subtitle, androidx.compose.ui.d_2 modifier, H_2 style, int changed) {
        this.p1_title = title;
        this.p2_subtitle = subtitle;
        this.p3_modifier = modifier;
        this.p4_style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        T.j composer = (T.j) composerArg;
        ((Integer) changedArg).intValue();
        EventBetComposablesKt.OutcomeLabels(p1_title, p2_subtitle, p3_modifier, p4_style, composer, O_2.n(385));
        return ca.C_2.a;
    }
}
