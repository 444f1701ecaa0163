/*
 * Adapts a stored Function0 action and d_2 value into a two-argument composable callback: invoke
 * casts its first argument to Composer, passes the constant 1 through Dimens.updateChangedFlags
 * and forwards everything to SectionRenderer.renderAction, returning Unit.INSTANCE.
 */
package app.ui.account;

import androidx.compose.ui.d_2;

import runtime.Composer;

import layout.Dimens;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import core.Unit;

public final class ActionContent implements Function2 {
    private final Function0 action;
    private final d_2 modifier;

    public ActionContent(Function0 action, d_2 modifier, int flags) {
        this.action = action;
        this.modifier = modifier;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer throws ClassCastException here.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = Dimens.updateChangedFlags(1);
        SectionRenderer.renderAction(this.action, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
