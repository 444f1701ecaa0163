package compose.lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import com.belmenix.app.entities.domain.SettingsItemData;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Composable lambda that calls SettingsScreenKt.SettingsItem again with the captured item, title,
 * icon, click callback and modifier.
 */
public final class SettingsItemInvoker implements Function2
{
    public final SettingsItemData item;

    public final String title;

    public final Function0 icon;

    public final Function1 onClick;

    public final androidx.compose.ui.Modifier modifier;

    /**
     * Captures the item data and callbacks used when rendering
     * SettingsScreenKt.SettingsItem.
     *
     * @param item Data rendered by the settings item.
     * @param title Title rendered by the settings item.
     * @param icon Content callback passed to the settings item.
     * @param onClick Callback passed to the settings item.
     * @param modifier Modifier applied to the settings item.
     * @param flags Unused.
     */
    public SettingsItemInvoker( final SettingsItemData item, final String title, final Function0 icon, final Function1 onClick, final androidx.compose.ui.Modifier modifier, final int flags )
    {
        this.item = item;
        this.title = title;
        this.icon = icon;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    /**
     * {@inheritDoc} Invokes SettingsScreenKt.SettingsItem, forwarding the
     * SettingsItemData and Compose callbacks captured by this invoker.
     */
    @Override
    public final Object invoke( final Object composer, final Object changed )
    {
        ( ( Integer ) changed ).intValue();
        // changed is unboxed but ignored; the constant 24577 is passed through updateChangedFlags
        // on every call, whatever flags the constructor received.
        SettingsScreenKt.SettingsItem( this.item, this.title, this.icon, this.onClick, this.modifier, ( Composer ) composer, RecomposeScopeImplKt.updateChangedFlags( 24577 ) );
        return Unit.INSTANCE;
    }
}
