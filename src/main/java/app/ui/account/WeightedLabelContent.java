/*
 * Captures a title, double weight, int count, float scale, label, click callback, d_2 value and
 * flags, and replays them in that order into BonusInfoCardKt.BonusInfoCard when invoked as a
 * Function2 with a Composer. The changed argument is the stored flags ORed with 1 through
 * Dimens.updateChangedFlags.
 */
package app.ui.account;

import androidx.compose.ui.d_2;

import runtime.Composer;

import layout.Dimens;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import core.Unit;

public final class WeightedLabelContent implements Function2 {
    private final String title;
    private final double weight;
    private final int count;
    private final float scale;
    private final String label;
    private final Function0 onClick;
    private final d_2 modifier;
    private final int flags;

    public WeightedLabelContent(String title, double weight, int count, float scale, String label, Function0 onClick, d_2 modifier, int flags) {
        this.title = title;
        this.weight = weight;
        this.count = count;
        this.scale = scale;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = Dimens.updateChangedFlags(this.flags | 1);
        // Primitive fields go through as-is, so a change to BonusInfoCard's parameter types must
        // be mirrored in the fields and constructor.
        BonusInfoCardKt.BonusInfoCard(this.title, this.weight, this.count, this.scale, this.label, this.onClick, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
