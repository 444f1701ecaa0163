/*
 * Wraps LoadingIndicator.LoadingIndicator as a Function2 callback holding a d_2 value and a long;
 * invoke passes both with the Composer from its first argument and Dimens.updateChangedFlags(1),
 * returning Unit.INSTANCE.
 */
package app.ui.callbacks;

import androidx.compose.ui.d_2;

import runtime.Composer;

import layout.Dimens;

import kotlin.jvm.functions.Function2;

import core.Unit;

public final class ModifierLongContent implements Function2 {
    private final d_2 modifier;
    private final long value;

    public ModifierLongContent(d_2 modifier, long value, int flags) {
        this.modifier = modifier;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Integer flagsValue = (Integer) flags;
        // getClass() throws NullPointerException if the second argument is null.
        flagsValue.getClass();
        int flagsInt = Dimens.updateChangedFlags(1);
        LoadingIndicator.LoadingIndicator(modifier, value, (Composer) composer, flagsInt);
        return Unit.INSTANCE;
    }
}
