/*
 * Captures a title, LocalDate, label, enabled flag and d_2 value so
 * AccountInfoSectionKt.showAccountInfo can be called later through the Function2 interface; invoke
 * supplies the Composer from its first argument and a changed value of
 * Dimens.updateChangedFlags(1), then returns Unit.INSTANCE.
 */
package app.ui.account;

import java.time.LocalDate;

import androidx.compose.ui.d_2;

import runtime.Composer;

import layout.Dimens;

import kotlin.jvm.functions.Function2;

import core.Unit;

public final class DateFieldContent implements Function2 {
    private final String title;
    private final LocalDate date;
    private final String label;
    private final boolean enabled;
    private final d_2 modifier;

    public DateFieldContent(String title, LocalDate date, String label, boolean enabled, d_2 modifier, int flags) {
        this.title = title;
        this.date = date;
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = Dimens.updateChangedFlags(1);
        // Argument order must match showAccountInfo's parameter list: title, date, label, enabled,
        // modifier, composer, changed.
        AccountInfoSectionKt.showAccountInfo(this.title, this.date, this.label, this.enabled, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
