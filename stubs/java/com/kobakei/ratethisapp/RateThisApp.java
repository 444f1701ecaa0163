// Stand-in for com.kobakei.ratethisapp.RateThisApp (the RateThisApp library, not served by any
// registry). Only the members the app calls: onCreate counts a launch and records the install date
// in the SharedPreferences "RateThisApp" (the same keys app.ratethis' dialog listeners write), and
// shouldShowRateDialog applies the library's default rule: never after opt-out, otherwise once the
// app has been launched 10 times, or 7 days after install and 7 days after the last "later".
package com.kobakei.ratethisapp;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class RateThisApp {
    private static final String PREF_NAME = "RateThisApp";
    private static final String KEY_INSTALL_DATE = "rta_install_date";
    private static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    private static final String KEY_OPT_OUT = "rta_opt_out";
    private static final String KEY_ASK_LATER_DATE = "rta_ask_later_date";

    /** Days after install (and after "later") before the dialog shows. */
    private static final int CRITERIA_INSTALL_DAYS = 7;
    /** Launches before the dialog shows. */
    private static final int CRITERIA_LAUNCH_TIMES = 10;

    private static Date installDate = new Date();
    private static int launchTimes = 0;
    private static boolean optOut = false;
    private static Date askLaterDate = new Date();

    private RateThisApp() {
    }

    /** Call from the launcher activity's start: stores the install date once, counts this launch. */
    public static void onCreate(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        if (pref.getLong(KEY_INSTALL_DATE, 0L) == 0L) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        int launches = pref.getInt(KEY_LAUNCH_TIMES, 0) + 1;
        editor.putInt(KEY_LAUNCH_TIMES, launches);
        editor.commit();

        installDate = new Date(pref.getLong(KEY_INSTALL_DATE, 0L));
        launchTimes = pref.getInt(KEY_LAUNCH_TIMES, 0);
        optOut = pref.getBoolean(KEY_OPT_OUT, false);
        askLaterDate = new Date(pref.getLong(KEY_ASK_LATER_DATE, 0L));
    }

    /** Whether the rate dialog is due, from the values onCreate last read. */
    public static boolean shouldShowRateDialog() {
        if (optOut) {
            return false;
        }
        if (launchTimes >= CRITERIA_LAUNCH_TIMES) {
            return true;
        }
        long threshold = TimeUnit.DAYS.toMillis(CRITERIA_INSTALL_DAYS);
        long now = new Date().getTime();
        return now - installDate.getTime() >= threshold && now - askLaterDate.getTime() >= threshold;
    }
}
