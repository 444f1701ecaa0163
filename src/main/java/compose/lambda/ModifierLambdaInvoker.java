package compose.lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.viewmodels.SettingsViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * Composable lambda that calls SettingsScreenKt.SettingsScreenContent again with the captured
 * state, modifier and both callbacks.
 */
public final class ModifierLambdaInvoker implements Function2
{
    public final SettingsViewModel.SettingsScreenState owner;

    public final androidx.compose.ui.Modifier modifier;

    public final Function1 onChange;

    public final Function1 onDismiss;

    /**
     * Captures the SettingsScreenState and the callbacks passed to
     * SettingsScreenKt.SettingsScreenContent.
     *
     * @param owner State displayed by the settings content.
     * @param modifier Modifier applied to the composable.
     * @param onChange First callback passed to the composable.
     * @param onDismiss Second callback passed to the composable.
     * @param flags Unused.
     */
    public ModifierLambdaInvoker( final SettingsViewModel.SettingsScreenState owner, final androidx.compose.ui.Modifier modifier, final Function1 onChange, final Function1 onDismiss, final int flags )
    {
        this.owner = owner;
        this.modifier = modifier;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
    }

    /**
     * {@inheritDoc} Invokes SettingsScreenKt.SettingsScreenContent, forwarding
     * the SettingsScreenState and callbacks captured by this invoker.
     */
    @Override
    public final Object invoke( final Object composer, final Object changed )
    {
        ( ( Integer ) changed ).intValue();
        // Arguments must follow SettingsScreenContent's order: state, modifier, onChange,
        // onDismiss, composer, flags. changed is ignored in favour of the constant 49.
        SettingsScreenKt.SettingsScreenContent( this.owner, this.modifier, this.onChange, this.onDismiss, ( Composer ) composer, RecomposeScopeImplKt.updateChangedFlags( 49 ) );
        return Unit.INSTANCE;
    }
}
