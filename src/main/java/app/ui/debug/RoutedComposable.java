/*
 * A composable lambda whose constructor fixes its kind. The TokenState constructor sets kind 0 and
 * renders FirebasePushTokenSection. The UserDataScreenState constructor sets kind 1 and renders
 * UserDataContent. Both pass on the captured callback and modifier. B.O_2.n receives 1 for the
 * token section and 7 for the user data screen.
 */
package app.ui.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.viewmodels.DebugSettingsViewModel;
import app.viewmodels.UserDataViewModel;

import app.userdata.UserDataScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RoutedComposable implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Function1 onResult;
    public final Object source;

    /**
     * The state comes first here, while the other constructor takes the modifier first. In both,
     * the trailing int is not stored.
     */
    public RoutedComposable(DebugSettingsViewModel.TokenState tokenState, Function1 onResult, Modifier modifier, int unused) {
        kind = 0;
        source = tokenState;
        this.onResult = onResult;
        this.modifier = modifier;
    }

    public RoutedComposable(Modifier modifier, UserDataViewModel.UserDataScreenState screenState, Function1 onResult, int unused) {
        kind = 1;
        this.modifier = modifier;
        source = screenState;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        switch (kind) {
            case 0:
                int flags = B.O_2.n(1);
                DebugScreensKt.FirebasePushTokenSection((DebugSettingsViewModel.TokenState) source, onResult, modifier, composer, flags);
                return Unit.INSTANCE;
            // Any kind other than 0 lands here, and only the UserDataScreenState constructor sets
            // one, so the cast matches.
            default:
                int flags2 = B.O_2.n(7);
                UserDataScreenKt.UserDataContent(modifier, (UserDataViewModel.UserDataScreenState) source, onResult, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
