/*
 * Holds a currency, label, amount, d_2 value and flags so WalletsSection.WalletBalanceRow can run
 * later as a Function2 callback; invoke takes the Composer from its first argument, ORs the stored
 * flags with 1 before Dimens.updateChangedFlags, and returns Unit.INSTANCE.
 */
package app.ui.account;

import androidx.compose.ui.d_2;

import runtime.Composer;

import layout.Dimens;

import kotlin.jvm.functions.Function2;

import core.Unit;

public final class AmountContent implements Function2 {
    private final String currency;
    private final String label;
    private final double amount;
    private final d_2 modifier;
    private final int flags;

    public AmountContent(String currency, String label, double amount, d_2 modifier, int flags) {
        this.currency = currency;
        this.label = label;
        this.amount = amount;
        this.modifier = modifier;
        this.flags = flags;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // With stored flags 0 this sends updateChangedFlags(1); with flags 6 it sends
        // updateChangedFlags(7).
        int changed = Dimens.updateChangedFlags(this.flags | 1);
        WalletsSection.WalletBalanceRow(this.currency, this.label, this.amount, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
