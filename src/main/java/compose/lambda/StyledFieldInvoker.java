package compose.lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlinx.collections.immutable.ImmutableList;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Adapts the Compose lambda that renders SettingsScreenKt.SettingsDropdown so
 * the captured ImmutableList value, callbacks, and modifier are reused at render time.
 */
public final class StyledFieldInvoker implements Function2
{
    /** The ImmutableList value passed to the Compose section. */
    public final ImmutableList owner;

    /** The String value passed to the Compose section. */
    public final String label;

    /** The content callback passed to the Compose section. */
    public final Function0 leadingIcon;

    /** The callback passed to the Compose section. */
    public final Function1 onChange;

    /** The modifier passed to the Compose section. */
    public final androidx.compose.ui.Modifier modifier;

    /** Changed-flags bitmask combined into the flags passed to the Compose section. */
    public final int flags;

    /**
     * Captures the ImmutableList value, callbacks, modifier and flags used when
     * rendering SettingsScreenKt.SettingsDropdown.
     *
     * @param owner The ImmutableList value passed to the Compose section.
     * @param label The String value passed to the Compose section.
     * @param leadingIcon The content callback passed to the Compose section.
     * @param onChange The callback passed to the Compose section.
     * @param modifier The modifier passed to the Compose section.
     * @param flags Compose bitmask flags controlling which changed parameters are inspected.
     */
    public StyledFieldInvoker( final ImmutableList owner, final String label, final Function0 leadingIcon, final Function1 onChange, final androidx.compose.ui.Modifier modifier, final int flags )
    {
        this.owner = owner;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.onChange = onChange;
        this.modifier = modifier;
        // Unlike the sibling invokers, this one keeps the flags, because invoke derives the passed
        // flags from them.
        this.flags = flags;
    }

    /**
     * {@inheritDoc} Invokes SettingsScreenKt.SettingsDropdown, forwarding the
     * ImmutableList value and Compose callbacks captured by this adapter.
     */
    @Override
    public final Object invoke( final Object composer, final Object changed )
    {
        ( ( Integer ) changed ).intValue();
        // Bit 0 is always set on top of the stored flags, and changed is ignored. For example,
        // flags 48 become 49, and flags 49 stay 49.
        SettingsScreenKt.SettingsDropdown( this.owner, this.label, this.leadingIcon, this.onChange, this.modifier, ( Composer ) composer, RecomposeScopeImplKt.updateChangedFlags( this.flags | 1 ) );
        return Unit.INSTANCE;
    }
}
