package app.ui.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.viewmodels.DebugSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the state, onAction and modifier for a later MiscSection call.
 */
public final class StateComposable implements Function2 {
    public final DebugSettingsViewModel.MiscSettings state;
    public final Function1 onAction;
    public final Modifier modifier;

    public StateComposable(DebugSettingsViewModel.MiscSettings state, Function1 onAction, Modifier modifier, int unused) {
        this.state = state;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The flags are always built from 1, and the trailing constructor int is not stored.
        int flags = B.O_2.n(1);
        DebugScreensKt.MiscSection(this.state, this.onAction, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
