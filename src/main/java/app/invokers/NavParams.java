/*
 * Reads the parcelable extra stored under NAV_PARAM as an object of the given class.
 */
package app.invokers;

import android.content.Intent;

public final class NavParams {

    public static Object getNavParam(Intent intent, Class cls) {
        return intent.getParcelableExtra("NAV_PARAM", cls);
    }
}
