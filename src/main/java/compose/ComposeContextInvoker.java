package compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that calls ThemeScaffold.ThemeScaffoldContent again with
 * its captured argument.
 */
public final class ComposeContextInvoker implements Function2
{
    /** The TextSizeSpec passed to the Compose section. */
    public final kotlin.jvm.functions.Function2 context;

    /**
     * Captures the TextSizeSpec passed to ThemeScaffold.ThemeScaffoldContent.
     *
     * @param context The TextSizeSpec passed to the Compose section.
     * @param flags Unused.
     */
    public ComposeContextInvoker( final kotlin.jvm.functions.Function2 context, final int flags )
    {
        // The captured spec is reused unchanged on every invoke.
        this.context = context;
    }

    /**
     * {@inheritDoc} Invokes ThemeScaffold.ThemeScaffoldContent with the captured
     * TextSizeSpec.
     */
    @Override
    public final Object invoke( final Object composer, final Object changed )
    {
        ( ( Integer ) changed ).intValue();
        // changed is unboxed but ignored; the constant 7 is always passed through
        // updateChangedFlags instead.
        ThemeScaffold.ThemeScaffoldContent( context, ( Composer ) composer, RecomposeScopeImplKt.updateChangedFlags( 7 ) );
        return Unit.INSTANCE;
    }
}
