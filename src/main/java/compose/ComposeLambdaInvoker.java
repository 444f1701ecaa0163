package compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that calls ThemeFonts.ThemeSection again with its captured
 * arguments.
 */
public final class ComposeLambdaInvoker implements Function2
{
    /** The AppDimens value passed to the Compose section. */
    public final AppDimens owner;
    /** The TextSizeSpec passed to the Compose section. */
    public final kotlin.jvm.functions.Function2 context;

    /**
     * Captures the AppDimens value and TextSizeSpec passed to ThemeFonts.ThemeSection.
     *
     * @param owner The AppDimens value passed to the Compose section.
     * @param context The TextSizeSpec passed to the Compose section.
     * @param flags Unused.
     */
    public ComposeLambdaInvoker( final AppDimens owner, final kotlin.jvm.functions.Function2 context, final int flags )
    {
        // Both values are reused unchanged on every invoke, so each recomposition calls
        // ThemeSection with the same arguments.
        this.owner = owner;
        this.context = context;
    }

    /**
     * {@inheritDoc} Invokes ThemeFonts.ThemeSection with the captured values.
     */
    @Override
    public final Object invoke( final Object composer, final Object changed )
    {
        ( ( Integer ) changed ).intValue();
        // changed is unboxed but ignored; the constant 49 is always passed through
        // updateChangedFlags instead.
        ThemeFonts.ThemeSection( owner, context, ( Composer ) composer, RecomposeScopeImplKt.updateChangedFlags( 49 ) );
        return Unit.INSTANCE;
    }
}
