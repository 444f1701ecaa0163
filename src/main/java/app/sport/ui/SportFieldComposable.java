/*
 * Invoking this object with a composer and an int passes the stored league group, key, enabled
 * flag, GalroRixState, modifier and callback straight through to BetsScreenKt.GalroRixRow.
 */
package app.sport.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.galrorix.GalroRixState;
import app.viewmodels.BetsViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * Holds GalroRixRow's arguments so the composer can call it again. The flags constructor
 * argument is not kept.
 */
public final class SportFieldComposable implements Function2 {
    public final BetsViewModel.LeagueGroup source;
    public final String key;
    public final boolean enabled;
    public final GalroRixState state;
    public final Modifier.Companion modifier;
    public final Function1 callback;

    public SportFieldComposable(BetsViewModel.LeagueGroup source, String key, boolean enabled, GalroRixState state, Modifier.Companion modifier, Function1 callback, int flags) {
        this.source = source;
        this.key = key;
        this.enabled = enabled;
        this.state = state;
        this.modifier = modifier;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).getClass();
        // The flags are always updateChangedFlags(1). The composer's int is only checked to be an
        // Integer, and the constructor's flags take no part.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        BetsViewModel.LeagueGroup group = this.source;
        Modifier.Companion currentModifier = this.modifier;
        Function1 currentCallback = this.callback;
        // The first argument must be a Composer, or the cast throws ClassCastException before
        // GalroRixRow runs.
        BetsScreenKt.GalroRixRow(group, this.key, this.enabled, this.state, currentModifier, currentCallback, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
