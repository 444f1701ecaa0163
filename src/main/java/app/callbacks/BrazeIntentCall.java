/*
 * Defers a Braze call on a stored Intent: invoke() passes it to BrazeNotificationUtils.P when kind
 * is 0 and to BrazePushReceiver.Companion.s otherwise, and returns that call's result.
 */
package app.callbacks;

import android.content.Intent;

import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;

public final class BrazeIntentCall implements ra.a_2 {

    public final int kind;
    public final Intent intent;

    /**
     * Here kind comes first, unlike the int and String variants.
     */
    public BrazeIntentCall(int kind, Intent intent) {
        this.kind = kind;
        this.intent = intent;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0: return BrazeNotificationUtils.P(intent);
            default: return BrazePushReceiver.Companion.s(intent);
        }
    }
}
