/*
 * Defers a one-string call: the constructor stores a case number and a string, and invoke()
 * forwards the string to the static helper the case selects and returns its result. Cases 0 to 5
 * are explicit, and any other value reaches the image loader.
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public final class BrazeStringThunk implements ra.a_2 {
    public final int caseIndex;
    public final String value;

    public BrazeStringThunk(String str, int i) {
        this.caseIndex = i;
        this.value = str;
    }

    @Override // ra.a_2
    public final Object invoke() {
        int i = this.caseIndex;
        String str = this.value;
        switch (i) {
            case 0:
                return BrazeGeofenceManager.Companion.d(str);
            case 1:
                return BrazeFirebaseMessagingService.d(str);
            case 2:
                return com.braze.support.f_2.a(str);
            case 3:
                return BrazeInAppMessageManager.X(str);
            case 4:
                return Braze.w1(str);
            case 5:
                return Braze.m0(str);
            default:
                // Reached by index 6 and above, or by any negative index.
                return DefaultBrazeImageLoader.f(str);
        }
    }
}
