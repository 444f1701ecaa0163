/*
 * Captures one NavButtonsKt.navButtons call and runs it again with the given Composer, passing the
 * stored modifier, button state, click callback and padding values.
 */
package app.webview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.PaddingValues;

public final class WebViewSheetRenderer implements Function2 {
    public final androidx.compose.ui.Modifier p1_modifier;
    /**
     * Filled from the defaults constructor argument and passed as the final argument to
     * navButtons.
     */
    public final int p3_changedFlags;
    public final Function1 p4_onClick;
    public final PaddingValues p5_sheetState;
    public final NavButtonState p6_content;

    public WebViewSheetRenderer(androidx.compose.ui.Modifier modifier, NavButtonState content, Function1 onClick, PaddingValues sheetState, int changed, int defaults) {
        this.p1_modifier = modifier;
        this.p6_content = content;
        this.p4_onClick = onClick;
        this.p5_sheetState = sheetState;
        this.p3_changedFlags = defaults;
    }

    /**
     * Unboxes the Integer argument without using it and returns Unit.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // This flag argument is always RecomposeScopeImplKt.updateChangedFlags(7) and is never derived from stored state.
        NavButtonsKt.navButtons(p1_modifier, p6_content, p4_onClick, p5_sheetState, composer, RecomposeScopeImplKt.updateChangedFlags(7), p3_changedFlags);
        return Unit.INSTANCE;
    }
}
