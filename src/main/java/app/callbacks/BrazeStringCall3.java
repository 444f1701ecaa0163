/*
 * Defers a Braze call that takes a String: kind 0 sends arg to
 * BrazeFirebaseMessagingService.Companion.c, and any other kind sends it to BrazeUser.B.
 */
package app.callbacks;

import com.braze.BrazeUser;
import com.braze.push.BrazeFirebaseMessagingService;

public final class BrazeStringCall3 implements ra.a_2 {

    public final int kind;
    public final String arg;

    public BrazeStringCall3(String arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0: return BrazeFirebaseMessagingService.Companion.c(arg);
            default: return BrazeUser.B(arg);
        }
    }
}
