package app.webview;

import B.O_2;

/**
 * Re-runs navButton with the captured item, visibility, dismiss callback and modifier.
 */
public final class WebViewContentRenderer implements ra.p_2 {
    public final NavButtonItem p1_content;
    public final int p2_changedFlags;
    public final androidx.compose.ui.d_2 p3_modifier;
    public final boolean p4_isVisible;
    public final ra.l_2 p5_onDismiss;

    public WebViewContentRenderer(NavButtonItem content, boolean isVisible, ra.l_2 onDismiss, androidx.compose.ui.d_2 modifier, int changedFlags) {
        this.p1_content = content;
        this.p4_isVisible = isVisible;
        this.p5_onDismiss = onDismiss;
        this.p3_modifier = modifier;
        this.p2_changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        T.j composer = (T.j) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags always get their lowest bit set, so 4 becomes 5.
        NavButtonsKt.navButton(p1_content, p4_isVisible, p5_onDismiss, p3_modifier, composer, O_2.n(p2_changedFlags | 1));
        return ca.C_2.a;
    }
}
