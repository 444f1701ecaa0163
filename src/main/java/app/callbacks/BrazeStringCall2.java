/*
 * Defers one of six Braze calls that take a String. Kinds 0 to 4 each name a target, and any other
 * kind falls to BrazeUser.P. invoke() returns what that target returns.
 */
package app.callbacks;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.push.BrazeNotificationUtils;

public final class BrazeStringCall2 implements ra.a_2 {

    public final int kind;
    public final String arg;

    /**
     * arg comes before kind in the constructor.
     */
    public BrazeStringCall2(String arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0: return BrazeFirebaseMessagingService.c(arg);
            case 1: return BrazeNotificationUtils.Z(arg);
            case 2: return com.braze.storage.p_2.c(arg);
            case 3: return Braze.I0(arg);
            case 4: return Braze.n(arg);
            default: return BrazeUser.P(arg);
        }
    }
}
