/*
 * Captures a WebViewScreenComposables.WebViewScreen call so the Compose runtime can run it again.
 * invoke passes the modifier, state, visibility, url and three callbacks in their original order,
 * then the Composer and two flag words.
 */
package app.webview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WebViewHostRenderer implements Function2 {
    /**
     * Adjusted by invoke: ORed with 1 and run through updateChangedFlags.
     */
    public final int p1_changedFlags;
    public final boolean p2_isVisible;
    /**
     * Passed as stored, as the call's last argument.
     */
    public final int p3_extraFlags;
    public final Function1 p4_onBack;
    public final Function1 p5_onForward;
    public final Function1 p6_onReload;
    public final String p7_url;
    public final WebViewState2 p8_webViewState;
    public final androidx.compose.ui.Modifier p9_modifier;

    public WebViewHostRenderer(androidx.compose.ui.Modifier modifier, WebViewState2 webViewState, boolean isVisible, String url, Function1 onBack, Function1 onForward, Function1 onReload, int changedFlags, int extraFlags) {
        this.p9_modifier = modifier;
        this.p8_webViewState = webViewState;
        this.p2_isVisible = isVisible;
        this.p7_url = url;
        this.p4_onBack = onBack;
        this.p5_onForward = onForward;
        this.p6_onReload = onReload;
        this.p1_changedFlags = changedFlags;
        this.p3_extraFlags = extraFlags;
    }

    /**
     * Only the Composer is used; the Integer argument is unboxed and dropped.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For p1_changedFlags 14, updateChangedFlags receives 15, while p3_extraFlags goes through
        // unchanged.
        WebViewScreenComposables.WebViewScreen(this.p9_modifier, this.p8_webViewState, this.p2_isVisible, this.p7_url, this.p4_onBack, this.p5_onForward, this.p6_onReload, composer, RecomposeScopeImplKt.updateChangedFlags(this.p1_changedFlags | 1), this.p3_extraFlags);
        return Unit.INSTANCE;
    }
}
