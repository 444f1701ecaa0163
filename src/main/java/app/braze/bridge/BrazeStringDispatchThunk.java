/*
 * Defers a one-string call: the constructor stores a case number and a string, and invoke() passes
 * that string to the static helper the case selects and returns its result. Cases 0 to 7 each map
 * to one helper, and any other value goes to the image loader, so one instance always reaches the
 * same helper with the same string.
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.inappmessage.views.InAppMessageBaseView;

public final class BrazeStringDispatchThunk implements ra.a_2 {
    public final int caseIndex;
    /**
     * Passed unchanged to whichever helper the case selects.
     */
    public final String value;

    public BrazeStringDispatchThunk(String str, int i) {
        this.caseIndex = i;
        this.value = str;
    }

    @Override // ra.a_2
    public final Object invoke() {
        int i = this.caseIndex;
        String str = this.value;
        switch (i) {
            case 0:
                return BrazeGeofenceManager.Companion.g(str);
            case 1:
                return com.braze.managers.h_2.i(str);
            case 2:
                return BrazeFirebaseMessagingService.Companion.l(str);
            case 3:
                return UserJavascriptInterfaceBase.A(str);
            case 4:
                return UriAction.a(str);
            case 5:
                return BrazeActionParser.h(str);
            case 6:
                return InAppMessageBaseView.Companion.a(str);
            case 7:
                return Braze.o0(str);
            default:
                // Reached by index 8 and above, or by any negative index.
                return DefaultBrazeImageLoader.i(str);
        }
    }
}
