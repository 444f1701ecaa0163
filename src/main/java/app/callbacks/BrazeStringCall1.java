/*
 * Defers one of seven Braze calls that take a single String. Kinds 0 through 5 each pick a fixed
 * target, and every other kind goes to DefaultBrazeImageLoader.a. invoke() returns the target's
 * result.
 */
package app.callbacks;

import com.braze.Braze;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.JsonUtils;

public final class BrazeStringCall1 implements ra.a_2 {

    public final int kind;
    public final String arg;

    /**
     * arg comes before kind in the constructor.
     */
    public BrazeStringCall1(String arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0: return BrazeFirebaseMessagingService.e(arg);
            case 1: return BrazeNotificationUtils.V(arg);
            case 2: return com.braze.storage.j.a(arg);
            case 3: return JsonUtils.d(arg);
            case 4: return com.braze.support.d_2.a(arg);
            case 5: return Braze.U0(arg);
            default: return DefaultBrazeImageLoader.a(arg);
        }
    }
}
