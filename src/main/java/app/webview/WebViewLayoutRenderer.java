package app.webview;

import B.O_2;

/**
 * Re-runs WebView with the captured modifier, state, nested content, three callbacks and url,
 * keeping two flag words.
 */
public final class WebViewLayoutRenderer implements ra.p_2 {
    public final int p1_changedFlags;
    public final ra.p_2 p2_content;
    public final int p3_extraFlags;
    public final androidx.compose.ui.d_2 p4_modifier;
    public final ra.l_2 p5_onAction;
    public final ra.l_2 p6_onBack;
    public final ra.l_2 p7_onForward;
    public final WebViewState p8_state;
    public final String p9_url;

    public WebViewLayoutRenderer(androidx.compose.ui.d_2 modifier, WebViewState state, ra.p_2 content, ra.l_2 onAction, ra.l_2 onBack, ra.l_2 onForward, String url, int changedFlags, int extraFlags) {
        this.p4_modifier = modifier;
        this.p8_state = state;
        this.p2_content = content;
        this.p5_onAction = onAction;
        this.p6_onBack = onBack;
        this.p7_onForward = onForward;
        this.p9_url = url;
        this.p1_changedFlags = changedFlags;
        this.p3_extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        T.j composer = (T.j) composerArg;
        ((Integer) changedArg).intValue();
        // Only changedFlags gets its lowest bit set, so 6 becomes 7. extraFlags passes through
        // unchanged.
        WebViewKt.WebView(p4_modifier, p8_state, p2_content, p5_onAction, p6_onBack, p7_onForward, p9_url, composer, O_2.n(p1_changedFlags | 1), p3_extraFlags);
        return ca.C_2.a;
    }
}
