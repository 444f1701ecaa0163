/*
 * Keeps the arguments of BetsScreenKt.BetsScreen so that invoking this object with a composer and
 * an int calls it again with the same bets state, modifier, the two action callbacks and both int
 * masks.
 */
package app.sport.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.viewmodels.BetsViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class SportRowContent implements Function2 {
    public final BetsViewModel.BetsState layoutState;
    public final Modifier modifier;
    public final Function1 onFirstAction;
    public final Function1 onSecondAction;
    public final int changed;
    /**
     * Passed unchanged as BetsScreen's last argument, unlike changed, which is updated on each
     * call.
     */
    public final int flags;

    public SportRowContent(BetsViewModel.BetsState layoutState, Modifier modifier, Function1 onFirstAction, Function1 onSecondAction, int changed, int flags) {
        this.layoutState = layoutState;
        this.modifier = modifier;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).getClass();
        // The composer's int is only type-checked. The flags are changed ORed with 1, so changed 8
        // becomes 9 before updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        Function1 secondAction = onSecondAction;
        int defaultFlags = flags;
        // The composer argument must be a Composer, or the cast throws ClassCastException.
        BetsScreenKt.BetsScreen(layoutState, modifier, onFirstAction, secondAction, (Composer) composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
