/*
 * Wraps ScrollableRow.render as a Function2 callback holding a title string and a d_2 value;
 * invoke passes them with the Composer from its first argument and Dimens.updateChangedFlags(1),
 * returning Unit.INSTANCE.
 */
package app.ui.account;

import androidx.compose.ui.d_2;

import runtime.Composer;

import layout.Dimens;

import kotlin.jvm.functions.Function2;

import core.Unit;

public final class TitleContent implements Function2 {
    private final String title;
    private final d_2 modifier;

    public TitleContent(String title, d_2 modifier, int flags) {
        this.title = title;
        this.modifier = modifier;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException for a non-Composer argument.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = Dimens.updateChangedFlags(1);
        ScrollableRow.render(this.title, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
