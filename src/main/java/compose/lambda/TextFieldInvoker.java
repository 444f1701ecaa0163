package compose.lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlinx.collections.immutable.ImmutableList;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * Composable lambda that calls SettingsScreenKt.SettingsNoticeSection again with its captured
 * list, label, callback and modifier.
 */
public final class TextFieldInvoker implements Function2
{
    public final ImmutableList owner;

    public final String label;

    public final Function1 onChange;

    public final androidx.compose.ui.Modifier modifier;

    /**
     * Captures the values and callback passed to SettingsScreenKt.SettingsNoticeSection.
     *
     * @param owner The ImmutableList value passed to the Compose section.
     * @param label The String value passed to the Compose section.
     * @param onChange The callback passed to the Compose section.
     * @param modifier The modifier passed to the Compose section.
     * @param flags Unused.
     */
    public TextFieldInvoker( final ImmutableList owner, final String label, final Function1 onChange, final androidx.compose.ui.Modifier modifier, final int flags )
    {
        this.owner = owner;
        this.label = label;
        this.onChange = onChange;
        this.modifier = modifier;
    }

    /**
     * {@inheritDoc} Invokes SettingsScreenKt.SettingsNoticeSection, forwarding
     * the ImmutableList value and Compose callback captured by this adapter.
     */
    @Override
    public final Object invoke( final Object composer, final Object changed )
    {
        ( ( Integer ) changed ).intValue();
        // changed is unboxed but ignored; the constant 3073 is passed through updateChangedFlags
        // on every call, whatever flags the constructor received.
        SettingsScreenKt.SettingsNoticeSection( this.owner, this.label, this.onChange, this.modifier, ( Composer ) composer, RecomposeScopeImplKt.updateChangedFlags( 3073 ) );
        return Unit.INSTANCE;
    }
}
