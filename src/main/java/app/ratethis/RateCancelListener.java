/*
 * When the rate dialog is cancelled, cancels any pending callback and restarts the prompt timing.
 * The install date and launch count are removed, and the current time is stored as the ask-later
 * date.
 */
package app.ratethis;

import app.util.CancellableCallback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class RateCancelListener implements DialogInterface.OnCancelListener
{
    public final Context context;

    public RateCancelListener(Context context)
    {
        this.context = context;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        CancellableCallback callback = RateThisAppState.callback;
        if (callback != null)
            callback.cancel();

        Context context = this.context;

        SharedPreferences.Editor editor = context.getSharedPreferences("RateThisApp", 0).edit();
        // With these keys gone, the next RateThisAppState.onCreate records a new install date and
        // counts that launch as 1. The 10-launch trigger then needs nine more launches.
        editor.remove("rta_install_date");
        editor.remove("rta_launch_times");
        editor.apply();

        SharedPreferences.Editor editor2 = context.getSharedPreferences("RateThisApp", 0).edit();
        editor2.putLong("rta_ask_later_date", System.currentTimeMillis());
        editor2.apply();
    }
}
