package app.webview;

import B.O_2;
import B.n0_2;

public final class WebViewSheetRenderer implements ra.p_2 {
    public final androidx.compose.ui.d_2 p1_modifier;
    public final int p3_changedFlags;
    public final ra.l_2 p4_onClick;
    public final n0_2 p5_sheetState;
    public final NavButtonState p6_content;

    /**
     * The changed argument is dropped. Only defaults is stored, and it is passed unchanged as
     * navButtons' last argument.
     */
    public WebViewSheetRenderer(androidx.compose.ui.d_2 modifier, NavButtonState content, ra.l_2 onClick, n0_2 sheetState, int changed, int defaults) {
        this.p1_modifier = modifier;
        this.p6_content = content;
        this.p4_onClick = onClick;
        this.p5_sheetState = sheetState;
        this.p3_changedFlags = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        T.j composer = (T.j) composerArg;
        ((Integer) changedArg).intValue();
        // This flag argument is always O_2.n(7) and is never derived from stored state.
        NavButtonsKt.navButtons(p1_modifier, p6_content, p4_onClick, p5_sheetState, composer, O_2.n(7), p3_changedFlags);
        return ca.C_2.a;
    }
}
