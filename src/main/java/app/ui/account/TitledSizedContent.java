/*
 * Captures a title, subtitle, d_2 value, TextSizeSpec and two int flag values, then replays them
 * into SettingItemRow.SettingItem when invoked as a Function2 with a Composer, returning
 * Unit.INSTANCE.
 */
package app.ui.account;

import androidx.compose.ui.d_2;

import runtime.Composer;

import layout.Dimens;

import kotlin.jvm.functions.Function2;

import textstyle.TextSizeSpec;

import core.Unit;

public final class TitledSizedContent implements Function2 {
    private final String title;
    private final String subtitle;
    private final d_2 modifier;
    private final TextSizeSpec style;
    private final int flags;
    private final int extraFlags;

    public TitledSizedContent(String title, String subtitle, d_2 modifier, TextSizeSpec style, int flags, int extraFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.style = style;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // flags is ORed with 1 and run through Dimens.updateChangedFlags while extraFlags goes
        // through untouched as the last argument; flags 4 and extraFlags 2 send
        // updateChangedFlags(5) and 2.
        int changed = Dimens.updateChangedFlags(this.flags | 1);
        SettingItemRow.SettingItem(this.title, this.subtitle, this.modifier, this.style, composer, changed, this.extraFlags);
        return Unit.INSTANCE;
    }
}
