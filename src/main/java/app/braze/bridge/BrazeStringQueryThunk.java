/*
 * Defers a one-string call: invoke() passes the stored string to one of four static helpers,
 * chosen by the stored case number, and returns that helper's result.
 */
package app.braze.bridge;

import com.braze.images.DefaultBrazeImageLoader;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.ui.actions.UriAction;

public final class BrazeStringQueryThunk implements ra.a_2 {
    public final int caseIndex;
    public final String value;

    public BrazeStringQueryThunk(String str, int i) {
        this.caseIndex = i;
        this.value = str;
    }

    @Override // ra.a_2
    public final Object invoke() {
        int i = this.caseIndex;
        String str = this.value;
        switch (i) {
            case 0:
                return BrazeGeofenceManager.Companion.e(str);
            case 1:
                return com.braze.triggers.managers.a_2.a(str);
            case 2:
                return UriAction.f(str);
            default:
                // Reached by index 3 and above, or by any negative index.
                return DefaultBrazeImageLoader.h(str);
        }
    }
}
