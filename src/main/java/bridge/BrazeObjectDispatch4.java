/*
 * Maps an int selector to one of five fixed calls on a stored value and returns the result. One
 * branch is a local check of progress completion, and the rest forward the cast value to library
 * static calls. Any selector outside 0 to 3 reaches the last branch.
 */
package bridge;

import app.base.NullaryFunction;
import progress.ProgressValue;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.models.response.g_2;

/** Runs one of several fixed calls on {@code value}, chosen by {@code kind}. */
public final class BrazeObjectDispatch4 implements NullaryFunction {
    public final int kind;
    public final Object value;

    public BrazeObjectDispatch4(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return com.braze.managers.r_2.d((com.braze.models.l_2) value);
            case 1: {
                ProgressValue range = (ProgressValue) value;
                // Returns a boxed Boolean that is true once progress reaches 1.0 or more. For
                // example, 0.99F gives false, while 1.0F or 1.2F give true.
                return range.getProgress() >= 1.0F;
            }
            case 2: return g_2.a((g_2) value);
            case 3: return com.braze.requests.b_2.b((com.braze.requests.b_2) value);
            // Any selector above 3 expects a lifecycle callback listener as the value.
            default: return BrazeActivityLifecycleCallbackListener.f((BrazeActivityLifecycleCallbackListener) value);
        }
    }
}
