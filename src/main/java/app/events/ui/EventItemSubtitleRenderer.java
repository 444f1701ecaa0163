/*
 * Reruns one EventBetBoxKt.EventBetBox call for the Compose runtime, passing the stored modifier,
 * theme and click callback with the given Composer.
 */
package app.events.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.bet.quickbet.QuickbetContainer;

public final class EventItemSubtitleRenderer implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier p1_modifier;
    public final QuickbetContainer p3_theme;
    public final kotlin.jvm.functions.Function1 p2_onClick;
    /**
     * Stored flags; invoke ORs in 1 before updateChangedFlags.
     */
    public final int p4_changedFlags;

    public EventItemSubtitleRenderer(androidx.compose.ui.Modifier modifier, QuickbetContainer theme, kotlin.jvm.functions.Function1 onClick, int changedFlags) {
        this.p1_modifier = modifier;
        this.p3_theme = theme;
        this.p2_onClick = onClick;
        this.p4_changedFlags = changedFlags;
    }

    /**
     * The Integer argument is unboxed and ignored; the result is always Unit.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For flags 10 the adjusted input is 10 | 1 = 11.
        EventBetBoxKt.EventBetBox(p1_modifier, p3_theme, p2_onClick, composer, RecomposeScopeImplKt.updateChangedFlags(p4_changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
