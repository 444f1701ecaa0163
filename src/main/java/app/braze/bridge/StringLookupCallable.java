/*
 * Defers one call on the stored string: the kind fixed at construction picks one of six static
 * methods, and invoke returns that method's result.
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.support.BrazeLogger;

import app.base.NullaryFunction;

/** Calls the method selected by kind with the stored string. */
public final class StringLookupCallable implements NullaryFunction {
    public final int kind;
    public final String target;
    public StringLookupCallable(String target, int kind) { this.kind = kind; this.target = target; }
    @Override public final Object invoke() {
        switch (kind) {
            case 0: return com.braze.managers.y_2.b(target);
            case 1: return BrazeLogger.h(target);
            case 2: return Braze.V0(target);
            case 3: return BrazeUser.L(target);
            case 4: return com.braze.analytics.b_2.e(target);
            // Any kind other than 0 to 4 passes the string to h_2.a.
            default: return com.braze.communication.dust.h_2.a(target);
        }
    }
}
