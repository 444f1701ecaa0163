/*
 * Bundles several zero-argument actions into one NullaryFunction type: the constructor fixes a
 * target and a selector, and invoke() runs the action the selector picks, casting the target to
 * the type that action needs.
 */
package app.braze.bridge;

import app.base.NullaryFunction;
import core.NoValue;
import dialog.ContinuationCallback;

import android.content.Intent;
import android.net.Uri;

import app.alrador.ui.Confirmation;

import com.braze.push.NotificationTrampolineActivity;
import com.braze.support.BrazeImageUtils;

/** Runs one of several fixed calls on {@code target}, chosen by {@code index}. */
public final class ActionInvoker implements NullaryFunction {
    /**
     * Fixed selector: 0 to 3 pick a listed case, and any other value, negatives included, goes to
     * the default branch.
     */
    public final int index;
    /**
     * Cast separately in each branch, so its runtime type must match the chosen case or invoke()
     * throws ClassCastException.
     */
    public final Object target;

    public ActionInvoker(Object t, int ix) {
        this.index = ix;
        this.target = t;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 0: return com.braze.managers.b0_2.a(this.target);
            case 1: return NotificationTrampolineActivity.d((Intent) this.target);
            // The callback gives no result, so the branch returns NoValue.INSTANCE to keep
            // invoke() returning an Object.
            case 2: {
                ((ContinuationCallback) this.target).invoke(Confirmation.Confirmed);
                return NoValue.INSTANCE;
            }
            case 3: return BrazeImageUtils.i((Uri) this.target);
            // Index 4 and every unlisted index end here, so target must then be a Class.
            default:
                return com.braze.events.d_2.b((Class) this.target);
        }
    }
}
