/*
 * Invoking this object with a composer and an int calls BetsScreenKt.BetsContent again with the
 * stored bets state, click callback and modifier.
 */
package app.sport.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.viewmodels.BetsViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class SportRowComposable implements Function2 {
    public final BetsViewModel.BetsState state;
    public final Function1 onClick;
    public final Modifier modifier;

    /**
     * The changed argument is not stored, so it has no effect on later calls.
     */
    public SportRowComposable(BetsViewModel.BetsState state, Function1 onClick, Modifier modifier, int changed) {
        this.state = state;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).getClass();
        // A fixed 385 goes to updateChangedFlags on every call, whatever the composer's int is,
        // beyond its Integer check.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
        BetsScreenKt.BetsContent(this.state, this.onClick, this.modifier, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
