/*
 * Defers VerificationSettingsItemKt.showVerificationSettingsItem behind a Function2: the enabled
 * flag and d_2 value are captured at construction, and invoke supplies the Composer from its first
 * argument plus Dimens.updateChangedFlags(1), returning Unit.INSTANCE.
 */
package app.ui.account;

import androidx.compose.ui.d_2;

import runtime.Composer;

import layout.Dimens;

import kotlin.jvm.functions.Function2;

import core.Unit;

public final class BooleanModifierContent implements Function2 {
    private final boolean enabled;
    private final d_2 modifier;

    public BooleanModifierContent(boolean enabled, d_2 modifier, int flags) {
        this.enabled = enabled;
        this.modifier = modifier;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = Dimens.updateChangedFlags(1);
        VerificationSettingsItemKt.showVerificationSettingsItem(this.enabled, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
