/*
 * A composable lambda that renders DebugScreen with the captured view state, callbacks and
 * modifier, using the Composer it is invoked with. The incoming Integer is only dereferenced, so a
 * null one throws NullPointerException before anything is drawn.
 */
package app.ui.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.viewmodels.DebugSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentSectionComposable implements Function2 {
    public final DebugSettingsViewModel.DebugSettingsViewState state;
    public final Function1 onAction;
    public final Modifier modifier;
    public final Function0 onRetry;
    public final Function0 onBack;
    public final int flags;

    public ContentSectionComposable(DebugSettingsViewModel.DebugSettingsViewState state, Function1 onAction, Modifier modifier, Function0 onRetry, Function0 onBack, int flags) {
        this.state = state;
        this.onAction = onAction;
        this.modifier = modifier;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The OR only sets the lowest bit before B.O_2.n. Stored flags of 6 become 7, and flags
        // that already have bit 0 set, such as 1 or 7, stay the same.
        int flags2 = B.O_2.n(this.flags | 1);
        DebugScreensKt.DebugScreen(this.state, this.onAction, this.modifier, this.onRetry, this.onBack, composer, flags2);
        return Unit.INSTANCE;
    }
}
