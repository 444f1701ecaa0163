/*
 * Keeps the arguments of one BetInfoTextRow call so the Compose runtime can run that call again.
 * The constructor captures each value once, and invoke, given a Composer, passes them back
 * unchanged to EventBetComposablesKt.BetInfoTextRow together with adjusted flags.
 */
package app.events.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import com.belmenix.app.entities.domain.EventBetInfoData;

public final class BetInfoRenderer implements kotlin.jvm.functions.Function2 {
    public final EventBetInfoData p1_betInfo;
    /**
     * Flag bits from the call being repeated; invoke sets their lowest bit before passing them on.
     */
    public final int p2_changedFlags;
    public final androidx.compose.ui.Modifier p3_modifier;
    public final boolean p4_isEnabled;
    public final TextStyle p5_startContent;
    public final boolean p6_isSelected;
    public final kotlin.jvm.functions.Function0 p7_onClick;
    public final TextStyle p8_endContent;

    public BetInfoRenderer(EventBetInfoData betInfo, androidx.compose.ui.Modifier modifier, TextStyle startContent, TextStyle endContent, boolean isEnabled, boolean isSelected, kotlin.jvm.functions.Function0 onClick, int changedFlags) {
        this.p1_betInfo = betInfo;
        this.p3_modifier = modifier;
        this.p5_startContent = startContent;
        this.p8_endContent = endContent;
        this.p4_isEnabled = isEnabled;
        this.p6_isSelected = isSelected;
        this.p7_onClick = onClick;
        this.p2_changedFlags = changedFlags;
    }

    /**
     * The second argument is unboxed as an Integer and its value is not used; a non-Integer there
     * throws ClassCastException. The result is always Unit.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // With p2_changedFlags of 6, updateChangedFlags receives 6 | 1 = 7; an already odd value
        // such as 5 stays 5.
        EventBetComposablesKt.BetInfoTextRow(p1_betInfo, p3_modifier, p5_startContent, p8_endContent, p4_isEnabled, p6_isSelected, p7_onClick, composer, RecomposeScopeImplKt.updateChangedFlags(p2_changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
