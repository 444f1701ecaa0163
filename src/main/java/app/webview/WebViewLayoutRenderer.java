/*
 * Repeats a WebViewKt.WebView call when the Compose runtime invokes it: stored modifier, state,
 * content lambda, three callbacks and url go back unchanged, followed by the Composer and two flag
 * words.
 */
package app.webview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WebViewLayoutRenderer implements Function2 {
    public final int p1_changedFlags;
    /**
     * Content lambda that is passed on as is; it is not invoked here.
     */
    public final Function2 p2_content;
    /**
     * Passed last and untouched, unlike p1_changedFlags.
     */
    public final int p3_extraFlags;
    public final androidx.compose.ui.Modifier p4_modifier;
    public final Function1 p5_onAction;
    public final Function1 p6_onBack;
    public final Function1 p7_onForward;
    public final WebViewState p8_state;
    public final String p9_url;

    public WebViewLayoutRenderer(androidx.compose.ui.Modifier modifier, WebViewState state, Function2 content, Function1 onAction, Function1 onBack, Function1 onForward, String url, int changedFlags, int extraFlags) {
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

    /**
     * The Integer argument is unboxed for its type only; the result is always Unit.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The OR sets bit 0 of the first flag word, so 0 becomes 1.
        WebViewKt.WebView(p4_modifier, p8_state, p2_content, p5_onAction, p6_onBack, p7_onForward, p9_url, composer, RecomposeScopeImplKt.updateChangedFlags(p1_changedFlags | 1), p3_extraFlags);
        return Unit.INSTANCE;
    }
}
