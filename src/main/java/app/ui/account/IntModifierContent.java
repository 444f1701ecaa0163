/*
 * Wraps EmailStyleSectionKt.showEmailStyles as a Function2 callback; invoke passes the captured
 * count, Dimens.updateChangedFlags(1), the Composer from its first argument and the captured d_2
 * value, returning Unit.INSTANCE.
 */
package app.ui.account;

import androidx.compose.ui.d_2;

import runtime.Composer;

import layout.Dimens;

import kotlin.jvm.functions.Function2;

import core.Unit;

public final class IntModifierContent implements Function2 {
    private final int count;
    private final d_2 modifier;

    public IntModifierContent(int count, int flags, d_2 modifier) {
        this.count = count;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Integer flagsValue = (Integer) flags;
        flagsValue.getClass();
        int flagsInt = Dimens.updateChangedFlags(1);
        // Here the changed value precedes the Composer and the d_2 value comes last, so reordering
        // must follow showEmailStyles' signature.
        EmailStyleSectionKt.showEmailStyles(count, flagsInt, (Composer) composer, modifier);
        return Unit.INSTANCE;
    }
}
