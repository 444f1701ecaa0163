/*
 * A composable lambda whose kind picks what to draw, always with the captured modifier. Kind 0
 * renders AdIdsSection for an AdIdsHolder source. Any other kind renders StakeLabelRow for a
 * String source. B.O_2.n receives 1 in the first branch and 49 in the second.
 */
package app.ui.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.models.DebugInfoProvider;

import app.stake.StakeComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KindedComposable implements Function2 {
    public final int kind;
    public final Object source;
    public final Modifier modifier;

    /**
     * The arguments come in the order source, modifier, an int that is not stored, then kind, so
     * callers must put the kind last.
     */
    public KindedComposable(Object source, Modifier modifier, int unused, int kind) {
        this.kind = kind;
        this.source = source;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        switch (kind) {
            case 0:
                int flags = B.O_2.n(1);
                DebugScreensKt.AdIdsSection((DebugInfoProvider.AdIdsHolder) source, modifier, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = B.O_2.n(49);
                StakeComponentsKt.StakeLabelRow((String) source, modifier, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
