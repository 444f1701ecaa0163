/*
 * Defers one of five Braze calls that take a String. Kinds 0 to 3 each pick a target, and any
 * other kind falls to Braze.g0. The constructor takes arg before kind.
 */
package app.callbacks;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.BrazeImageUtils;
import com.braze.ui.BrazeWebViewClient;

public final class BrazeStringCall6 implements ra.a_2 {

    public final int kind;
    public final String arg;

    public BrazeStringCall6(String arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0: return BrazeNotificationUtils.c(arg);
            case 1: return com.braze.storage.p_2.e(arg);
            case 2: return BrazeImageUtils.p(arg);
            case 3: return BrazeWebViewClient.e(arg);
            default: return Braze.g0(arg);
        }
    }
}
