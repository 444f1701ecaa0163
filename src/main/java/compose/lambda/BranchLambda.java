package compose.lambda;

import app.callbacks2.DialogState;

import async.Launcher;

import runtime.MutableState;

import animation.AnimationScope;

import core.Unit;

import app.viewmodels.WebViewModel;

import app.navigation2.AuthState;

import com.belmenix.app.ui.activities.WebViewActivity;

import kotlin.jvm.functions.Function0;

public final class BranchLambda implements Function0
{
    public final int branch;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Builds a single lambda that stores the captured values and the branch
     * selecting what is done with them at invocation time.
     */
    public BranchLambda( final Object first, final Object second, final Object third, final int branch )
    {
        this.branch = branch;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * {@inheritDoc} Branch 0 launches the settings load effect; any other branch
     * forwards to the web view activity.
     */
    @Override
    public final Object invoke()
    {
        final int branch = this.branch;
        // Branch 0 expects an AnimationScope, a DialogState and a MutableState. Any other branch
        // expects a WebViewActivity, an AuthState and a WebViewModel. Otherwise the casts throw.
        if ( branch == 0 )
        {
            // The launched job's completion handler is a SettingsCallbacks holding the third
            // captured value.
            Launcher.launch( ( AnimationScope ) this.first, null, null, new SettingsLoadEffect( ( DialogState ) this.second, null ), 3 ).onComplete( new SettingsCallbacks( ( MutableState ) this.third, 0 ) );
            final Unit unit = Unit.INSTANCE;
            return unit;
        }
        ( ( WebViewActivity ) this.first ).onBackStackChanged( ( AuthState ) this.second, ( WebViewModel ) this.third );
        return Unit.INSTANCE;
    }
}
