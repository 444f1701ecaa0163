/*
 * Defers one of four calls that take a String. Kinds 0 to 2 pick BrazePushReceiver.Companion.p,
 * PermissionUtils.h and the b_2.d trigger-manager call, and any other kind goes to
 * com.braze.triggers.utils.c_2.b.
 */
package app.callbacks;

import com.braze.push.BrazePushReceiver;
import com.braze.support.PermissionUtils;

public final class BrazeStringCall8 implements ra.a_2 {

    public final int kind;
    public final String arg;

    public BrazeStringCall8(String arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0: return BrazePushReceiver.Companion.p(arg);
            case 1: return PermissionUtils.h(arg);
            case 2: return com.braze.triggers.managers.b_2.d(arg);
            default: return com.braze.triggers.utils.c_2.b(arg);
        }
    }
}
