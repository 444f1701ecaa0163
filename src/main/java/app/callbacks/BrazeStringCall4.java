/*
 * Defers one of three calls that take a String: kind 0 goes to
 * BrazeFirebaseMessagingService.Companion.i, kind 1 to l_2.b, and any other kind to BrazeUser.c.
 */
package app.callbacks;

import com.braze.BrazeUser;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.support.l_2;

public final class BrazeStringCall4 implements ra.a_2 {

    public final int kind;
    public final String arg;

    public BrazeStringCall4(String arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0: return BrazeFirebaseMessagingService.Companion.i(arg);
            case 1: return l_2.b(arg);
            default: return BrazeUser.c(arg);
        }
    }
}
