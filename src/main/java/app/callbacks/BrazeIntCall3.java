/*
 * Defers a Braze call on an int: invoke() passes arg to BrazePushReceiver.Companion.h when kind is
 * 0, otherwise to DefaultInAppMessageViewWrapper.i. The constructor takes arg before kind.
 */
package app.callbacks;

import com.braze.push.BrazePushReceiver;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

public final class BrazeIntCall3 implements ra.a_2 {

    public final int kind;
    public final int arg;

    public BrazeIntCall3(int arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0: return BrazePushReceiver.Companion.h(arg);
            default: return DefaultInAppMessageViewWrapper.i(arg);
        }
    }
}
