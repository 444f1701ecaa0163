/*
 * Defers one of four Braze calls that take a String. Kinds 0, 1 and 2 pick
 * BrazeNotificationUtils.e0, UserJavascriptInterfaceBase.E and Braze.H, and any other kind picks
 * BrazeUser.E.
 */
package app.callbacks;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.UserJavascriptInterfaceBase;

public final class BrazeStringCall7 implements ra.a_2 {

    public final int kind;
    public final String arg;

    public BrazeStringCall7(String arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0: return BrazeNotificationUtils.e0(arg);
            case 1: return UserJavascriptInterfaceBase.E(arg);
            case 2: return Braze.H(arg);
            default: return BrazeUser.E(arg);
        }
    }
}
