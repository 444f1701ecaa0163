package app.braze.bridge;

import com.braze.managers.i_2;
import com.braze.requests.framework.g_2;

import app.base.NullaryFunction;

/** Calls a Braze method with a stored long value; the constructor used picks the method. */
public final class TimedCallable implements NullaryFunction {
    public final int kind;
    public final long timestamp;
    public final Object target;
    /**
     * Each constructor fixes kind, so the target's type always matches the cast used in invoke.
     */
    public TimedCallable(long timestamp, i_2 target) { this.kind = 0; this.timestamp = timestamp; this.target = target; }
    public TimedCallable(g_2 target, long timestamp) { this.kind = 1; this.target = target; this.timestamp = timestamp; }
    /**
     * The argument order differs between branches: the long comes first for kind 0 and last for
     * kind 1.
     */
    @Override public final Object invoke() {
        switch (kind) {
            case 0: return i_2.a(timestamp, (i_2) target);
            default: return g_2.a((g_2) target, timestamp);
        }
    }
}
