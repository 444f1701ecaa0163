/*
 * Defers one call that takes the stored string: kind 0 calls a0_2.a, every other kind calls i_2.b,
 * and invoke returns that result.
 */
package app.braze.bridge;

import com.braze.managers.a0_2;
import com.braze.managers.i_2;

import app.base.NullaryFunction;

/** Calls the method selected by kind with the stored string. */
public final class KeyedCallable implements NullaryFunction {
    public final int kind;
    public final String target;
    public KeyedCallable(String target, int kind) { this.kind = kind; this.target = target; }
    @Override public final Object invoke() {
        switch (kind) {
            case 0: return a0_2.a(target);
            default: return i_2.b(target);
        }
    }
}
