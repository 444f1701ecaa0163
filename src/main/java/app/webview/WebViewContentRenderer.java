/*
 * Stores the arguments of one NavButtonsKt.navButton call and, when the Compose runtime invokes it
 * with a Composer, makes that call again with the same content, visibility flag, dismiss callback
 * and modifier.
 */
package app.webview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WebViewContentRenderer implements Function2 {
    public final NavButtonItem p1_content;
    /**
     * Flags from the captured call; invoke sets their lowest bit before passing them on.
     */
    public final int p2_changedFlags;
    public final androidx.compose.ui.Modifier p3_modifier;
    public final boolean p4_isVisible;
    public final Function1 p5_onDismiss;

    public WebViewContentRenderer(NavButtonItem content, boolean isVisible, Function1 onDismiss, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.p1_content = content;
        this.p4_isVisible = isVisible;
        this.p5_onDismiss = onDismiss;
        this.p3_modifier = modifier;
        this.p2_changedFlags = changedFlags;
    }

    /**
     * The boxed Integer argument is unboxed but not used; invoke returns Unit.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags of 12 reach updateChangedFlags as 13.
        NavButtonsKt.navButton(p1_content, p4_isVisible, p5_onDismiss, p3_modifier, composer, RecomposeScopeImplKt.updateChangedFlags(p2_changedFlags | 1));
        return Unit.INSTANCE;
    }
}
