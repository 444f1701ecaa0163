/*
 * Defers one of seven argument-free Braze calls chosen by kind. Values 0 through 5 each select a
 * fixed call, and any other value selects DefaultBrazeImageLoader.c. invoke() returns the chosen
 * call's result.
 */
package app.callbacks;

import com.braze.images.DefaultBrazeImageLoader;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.DateTimeUtils;

public final class BrazeNoArgCall implements ra.a_2 {

    public final int kind;

    public BrazeNoArgCall(int kind) {
        this.kind = kind;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0: return ((BrazeNotificationStyleFactory.Companion) null).i();
            case 1: return BrazeNotificationUtils.v();
            case 2: return com.braze.requests.b_2.k();
            case 3: return DateTimeUtils.c();
            case 4: return com.braze.support.c_2.a();
            case 5: return com.braze.events.a_2.c();
            default: return DefaultBrazeImageLoader.c();
        }
    }
}
