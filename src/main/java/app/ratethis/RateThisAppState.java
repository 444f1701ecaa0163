package app.ratethis;

import app.util.CancellableCallback;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * Process-wide prompt state shared by the dialog listeners.
 */
public final class RateThisAppState
{
    public static Date installDate = new Date();
    public static int launchCount = 0;

    public static boolean optedOut = false;
    public static Date lastAskDate = new Date();

    public static RateConfig config;
    public static CancellableCallback callback;

    public static WeakReference<android.app.Dialog> dialogRef;

    /**
     * This writes the flag asynchronously through apply and sets the in-memory copy right away, so
     * checks in this process see it at once.
     */
    public static void optOut(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("RateThisApp", 0).edit();
        editor.putBoolean("rta_opt_out", true);
        editor.apply();
        optedOut = true;
    }

    /**
     * The prompt's caller went away: the showing dialog, if any, is dismissed and the prompt is
     * postponed as with "later".
     */
    public static void cancel(Context context) {
        android.app.Dialog dialog = dialogRef == null ? null : dialogRef.get();
        if (dialog != null)
            dialog.dismiss();
        new RateCancelListener(context).onCancel(dialog);
    }

    static
    {
        // launchThreshold is 7 and eventThreshold is 10. The resource ids start at 0 (unset).
        RateConfig config = new RateConfig(7, 10);
        RateThisAppState.config = config;
        // No callback and no dialog until one is set. The listeners check callback for null.
        RateThisAppState.callback = null;
        RateThisAppState.dialogRef = null;
    }

    public static final class RateConfig {

        public final int launchThreshold;
        public final int eventThreshold;

        public int titleRes = 0;
        public int messageRes = 0;
        public int positiveButtonRes = 0;
        public int neutralButtonRes = 0;
        public int negativeButtonRes = 0;

        public RateConfig(int launchThreshold, int eventThreshold) {
            this.launchThreshold = launchThreshold;
            this.eventThreshold = eventThreshold;
        }
    }
}
