/*
 * Captures a title, a Wallets value, a click callback, a d_2 value and flags, and replays them
 * into WalletsSection.WalletsOverview when invoked as a Function2 with a Composer, returning
 * Unit.INSTANCE.
 */
package app.ui.account;

import androidx.compose.ui.d_2;

import com.belmenix.app.entities.domain.Wallets;

import runtime.Composer;

import layout.Dimens;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import core.Unit;

public final class WalletActionContent implements Function2 {
    private final String title;
    private final Wallets wallets;
    private final Function0 onClick;
    private final d_2 modifier;
    private final int flags;

    public WalletActionContent(String title, Wallets wallets, Function0 onClick, d_2 modifier, int flags) {
        this.title = title;
        this.wallets = wallets;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored flags always get bit 1 set before Dimens.updateChangedFlags; with flags 2 the
        // call receives updateChangedFlags(3).
        int changed = Dimens.updateChangedFlags(this.flags | 1);
        WalletsSection.WalletsOverview(this.title, this.wallets, this.onClick, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
