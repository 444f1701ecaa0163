/*
 * Hands a stored string to one of four calls picked by index and returns its result.
 */
package app.braze.bridge;

import app.base.NullaryFunction;

import com.braze.Braze;
import com.braze.support.WebContentUtils;

/** Runs one of several fixed calls on {@code text}, chosen by {@code index}. */
public final class StringProviderInvoker implements NullaryFunction {
    /**
     * 0 to 2 select listed calls; any other value selects the default branch.
     */
    public final int index;
    /**
     * Passed as is; no branch validates it.
     */
    public final String text;

    public StringProviderInvoker(String text, int ix) {
        this.index = ix;
        this.text = text;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 0: return com.braze.managers.b0_2.d(this.text);
            case 1: return com.braze.requests.b_2.a(this.text);
            case 2: return WebContentUtils.h(this.text);
            default:
                return Braze.j1(this.text);
        }
    }
}
