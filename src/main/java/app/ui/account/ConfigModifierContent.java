/*
 * Defers VerificationStatusMessageKt.showVerificationStatus behind a Function2: the PriorityKind
 * and d_2 value are captured at construction, and invoke passes them with the Composer from its
 * first argument and Dimens.updateChangedFlags(1), returning Unit.INSTANCE.
 */
package app.ui.account;

import androidx.compose.ui.d_2;

import runtime.Composer;

import layout.Dimens;

import kotlin.jvm.functions.Function2;

import core.Unit;

public final class ConfigModifierContent implements Function2 {
    private final PriorityKind config;
    private final d_2 modifier;

    public ConfigModifierContent(PriorityKind config, d_2 modifier, int flags) {
        this.config = config;
        this.modifier = modifier;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = Dimens.updateChangedFlags(1);
        VerificationStatusMessageKt.showVerificationStatus(this.config, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
