/*
 * Hands the stored string to one of five calls chosen by index and returns that call's result.
 */
package app.braze.bridge;

import app.base.NullaryFunction;

import com.braze.BrazeUser;
import com.braze.support.BrazeLogger;
import com.braze.support.WebContentUtils;

/** Runs one of several fixed calls on {@code text}, chosen by {@code index}. */
public final class LoggingStringInvoker implements NullaryFunction {
    /**
     * 0 to 3 select listed calls; any other value selects the default branch.
     */
    public final int index;
    /**
     * Passed unchanged to whichever call runs; no branch checks it for null or emptiness.
     */
    public final String text;

    public LoggingStringInvoker(String text, int ix) {
        this.index = ix;
        this.text = text;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 0: return com.braze.managers.b0_2.b(this.text);
            case 1: return BrazeLogger.e(this.text);
            case 2: return WebContentUtils.l(this.text);
            case 3: return BrazeUser.h(this.text);
            default:
                return com.braze.analytics.b_2.f(this.text);
        }
    }
}
