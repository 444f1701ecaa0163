/*
 * A composable lambda that renders HuaweiPushTokenSection for the captured TokenState, action
 * callback and modifier, passing the fixed value 1 through B.O_2.n. The incoming Integer is only
 * dereferenced, so a null one throws NullPointerException before anything is drawn.
 */
package app.ui.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.viewmodels.DebugSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoginSectionComposable implements Function2 {
    public final DebugSettingsViewModel.TokenState data;
    public final Function1 onAction;
    public final Modifier modifier;

    public LoginSectionComposable(DebugSettingsViewModel.TokenState data, Function1 onAction, Modifier modifier, int unused) {
        this.data = data;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int flags = B.O_2.n(1);
        DebugScreensKt.HuaweiPushTokenSection(this.data, this.onAction, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
