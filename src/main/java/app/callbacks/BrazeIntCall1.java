/*
 * Defers a Braze call on an int: invoke() passes arg to BrazeNotificationUtils.b when kind is 0
 * and to PermissionUtils.d for any other kind.
 */
package app.callbacks;

import com.braze.push.BrazeNotificationUtils;
import com.braze.support.PermissionUtils;

public final class BrazeIntCall1 implements ra.a_2 {

    public final int kind;
    public final int arg;

    public BrazeIntCall1(int arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0: return BrazeNotificationUtils.b(arg);
            default: return PermissionUtils.d(arg);
        }
    }
}
