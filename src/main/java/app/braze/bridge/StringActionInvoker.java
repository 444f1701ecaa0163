/*
 * Passes a stored string to one of six calls chosen by index and returns the chosen call's result.
 */
package app.braze.bridge;

import app.base.NullaryFunction;

import com.braze.BrazeUser;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.ui.support.UriUtils;

/** Runs one of several fixed calls on {@code text}, chosen by {@code index}. */
public final class StringActionInvoker implements NullaryFunction {
    /**
     * 0 to 4 select listed calls; every other value, negatives included, selects the default
     * branch.
     */
    public final int index;
    /**
     * Handed unchanged to the call that runs; nothing here checks it for null or emptiness.
     */
    public final String text;

    public StringActionInvoker(String text, int ix) {
        this.index = ix;
        this.text = text;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 0: return com.braze.managers.m_2.b(this.text);
            case 1: return BrazeFirebaseMessagingService.Companion.b(this.text);
            case 2: return com.braze.storage.p_2.j(this.text);
            case 3: return com.braze.triggers.managers.b_2.e(this.text);
            case 4: return UriUtils.a(this.text);
            default:
                return BrazeUser.N(this.text);
        }
    }
}
