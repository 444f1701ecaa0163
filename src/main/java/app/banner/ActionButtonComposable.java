/*
 * Function of a Composer and an Integer that calls StylesPicker.NavigationButton with the stored
 * modifier, enabled flag, click handler and title, so the button can be drawn again from any
 * Composer handed to it.
 */
package app.banner;

import androidx.compose.ui.Modifier;

public final class ActionButtonComposable implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final String title;
    public final Modifier modifier;

    public ActionButtonComposable(int changed, Modifier modifier, String title, kotlin.jvm.functions.Function0 onClick, boolean enabled) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The first argument must be a Composer or the cast throws ClassCastException, and the
        // call always returns Unit so that Function2 gets a value back.
        StylesPicker.NavigationButton(modifier, enabled, onClick, title, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
