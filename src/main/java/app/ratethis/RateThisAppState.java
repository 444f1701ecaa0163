package app.ratethis;

import app.util.CancellableCallback;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.TimeUnit;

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
     * Counts a launch: the first one stores the install date. Then the stored state is read back
     * for shouldShowRateDialog.
     */
    public static void onCreate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("RateThisApp", 0);
        SharedPreferences.Editor editor = prefs.edit();
        if (prefs.getLong("rta_install_date", 0L) == 0L)
            editor.putLong("rta_install_date", System.currentTimeMillis());
        editor.putInt("rta_launch_times", prefs.getInt("rta_launch_times", 0) + 1);
        editor.apply();

        installDate = new Date(prefs.getLong("rta_install_date", 0L));
        launchCount = prefs.getInt("rta_launch_times", 0);
        optedOut = prefs.getBoolean("rta_opt_out", false);
        lastAskDate = new Date(prefs.getLong("rta_ask_later_date", 0L));
    }

    /**
     * Never after opt-out. Otherwise due once the launches reach the configured count, or once the
     * configured days have passed both since install and since the last "later".
     */
    public static boolean shouldShowRateDialog() {
        if (optedOut)
            return false;
        if (launchCount >= config.launchTimes)
            return true;
        long threshold = TimeUnit.DAYS.toMillis(config.installDays);
        long now = System.currentTimeMillis();
        return now - installDate.getTime() >= threshold && now - lastAskDate.getTime() >= threshold;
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
        // 7 days after install, or 10 launches. The resource ids start at 0 (unset).
        RateConfig config = new RateConfig(7, 10);
        RateThisAppState.config = config;
        // No callback and no dialog until one is set. The listeners check callback for null.
        RateThisAppState.callback = null;
        RateThisAppState.dialogRef = null;
    }

    public static final class RateConfig {

        public final int installDays;
        public final int launchTimes;

        public int titleRes = 0;
        public int messageRes = 0;
        public int positiveButtonRes = 0;
        public int neutralButtonRes = 0;
        public int negativeButtonRes = 0;

        public RateConfig(int installDays, int launchTimes) {
            this.installDays = installDays;
            this.launchTimes = launchTimes;
        }
    }
}
