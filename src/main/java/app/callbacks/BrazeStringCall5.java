/*
 * Defers a Braze call that takes a String: kind 0 sends arg to BrazeNotificationActionUtils.k and
 * any other kind to JavascriptInterfaceBase.a. invoke() returns the result.
 */
package app.callbacks;

import com.braze.push.BrazeNotificationActionUtils;
import com.braze.ui.JavascriptInterfaceBase;

public final class BrazeStringCall5 implements ra.a_2 {

    public final int kind;
    public final String arg;

    public BrazeStringCall5(String arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0: return BrazeNotificationActionUtils.k(arg);
            default: return JavascriptInterfaceBase.a(arg);
        }
    }
}
