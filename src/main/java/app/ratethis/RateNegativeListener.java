/*
 * Handles the dialog's negative button: reports DialogChoice.No to any pending callback, then opts
 * out for good.
 */
package app.ratethis;

import app.util.CancellableCallback;
import app.util.DialogChoice;
import app.util.FunctionAdapter;

import android.content.Context;
import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RateNegativeListener implements DialogInterface.OnClickListener
{
    public final Context context;

    public RateNegativeListener(Context context)
    {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        CancellableCallback callback = RateThisAppState.callback;
        if (callback != null)
        {
            DialogChoice choice = DialogChoice.No;
            // compareAndSet from false to true lets the target run at most once for this
            // callback's state, even if another button handler reaches it as well.
            if (((AtomicBoolean) callback.state).compareAndSet(false, true))
                ((kotlin.jvm.functions.Function1<DialogChoice, Object>) callback.target).invoke(choice);
        }

        // After opt-out, shouldShowRateDialog returns false on every later check.
        RateThisAppState.optOut(context);
    }
}
