/*
 * Wraps IconRenderer.render as a Function2 callback holding only a d_2 value; invoke casts its
 * first argument to Composer and passes Dimens.updateChangedFlags(1) as the changed value,
 * returning Unit.INSTANCE.
 */
package app.ui.account;

import androidx.compose.ui.d_2;

import runtime.Composer;

import layout.Dimens;

import kotlin.jvm.functions.Function2;

import core.Unit;

public final class ModifierContent implements Function2 {
    private final d_2 modifier;

    public ModifierContent(d_2 modifier, int flags) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Integer flagsValue = (Integer) flags;
        flagsValue.getClass();
        int flagsInt = Dimens.updateChangedFlags(1);
        IconRenderer.render(modifier, (Composer) composer, flagsInt);
        return Unit.INSTANCE;
    }
}
