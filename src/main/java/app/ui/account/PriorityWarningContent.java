/*
 * Captures a verification-warning priority, a boxed Integer count, a click callback and a d_2
 * value, and replays them into VerificationWarningContent.VerificationWarning when invoked as a
 * Function2 with a Composer; the changed value is Dimens.updateChangedFlags(1) and the result is
 * Unit.INSTANCE.
 */
package app.ui.account;

import androidx.compose.ui.d_2;

import com.belmenix.app.entities.domain.SettingsItemData;

import runtime.Composer;

import layout.Dimens;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import core.Unit;

public final class PriorityWarningContent implements Function2 {
    private final SettingsItemData.VerificationWarning.Priority priority;
    private final Integer count;
    private final Function0 onClick;
    private final d_2 modifier;

    public PriorityWarningContent(SettingsItemData.VerificationWarning.Priority priority, Integer count, Function0 onClick, d_2 modifier, int flags) {
        this.priority = priority;
        // The count stays boxed and is handed over unchanged, so a null count reaches
        // VerificationWarning as null.
        this.count = count;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = Dimens.updateChangedFlags(1);
        VerificationWarningContent.VerificationWarning(this.priority, this.count, this.onClick, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
