/*
 * Captures a title, a Wallets value, a d_2 value and flags so WalletsSection.WalletList can be
 * invoked later as a Function2; invoke adds the Composer from its first argument and returns
 * Unit.INSTANCE.
 */
package app.ui.account;

import androidx.compose.ui.d_2;

import com.belmenix.app.entities.domain.Wallets;

import runtime.Composer;

import layout.Dimens;

import kotlin.jvm.functions.Function2;

import core.Unit;

public final class WalletContent implements Function2 {
    private final String title;
    private final Wallets wallets;
    private final d_2 modifier;
    private final int flags;

    public WalletContent(String title, Wallets wallets, d_2 modifier, int flags) {
        this.title = title;
        this.wallets = wallets;
        this.modifier = modifier;
        this.flags = flags;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 1 is always ORed in, so stored flags 0 and 1 both yield updateChangedFlags(1).
        int changed = Dimens.updateChangedFlags(this.flags | 1);
        WalletsSection.WalletList(this.title, this.wallets, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
