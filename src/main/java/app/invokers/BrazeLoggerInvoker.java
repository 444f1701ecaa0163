/*
 * Stores a string and defers a call chosen by kind until invoke runs. Kind 0 goes to
 * BrazeLogger.g, kind 1 to BackgroundInAppMessagePreparer.r, and any other value to BrazeUser.v.
 */
package app.invokers;

import app.base.NullaryFunction;

import com.braze.BrazeUser;
import com.braze.support.BrazeLogger;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

public final class BrazeLoggerInvoker implements NullaryFunction {

    public final int kind;

    public final String value;

    public BrazeLoggerInvoker(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Whatever the chosen callee returns is passed back unchanged.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return BrazeLogger.g(value);
            }
            case 1: {
                return BackgroundInAppMessagePreparer.r(value);
            }
            default: {
                return BrazeUser.v(value);
            }
        }
    }
}
