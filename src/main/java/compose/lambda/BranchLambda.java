package compose.lambda;

import androidx.compose.material3.SheetState;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import app.viewmodels.WebViewModel;

import androidx.navigation.NavHostController;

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
            BuildersKt.launch( ( CoroutineScope ) this.first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsLoadEffect( ( SheetState ) this.second ) ).invokeOnCompletion( new SettingsCallbacks( ( MutableState ) this.third, 0 ) );
            final Unit unit = Unit.INSTANCE;
            return unit;
        }
        ( ( WebViewActivity ) this.first ).onBackStackChanged( ( NavHostController ) this.second, ( WebViewModel ) this.third );
        return Unit.INSTANCE;
    }
}
