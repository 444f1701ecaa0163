/*
 * Passes a stored boolean to one of two calls chosen by index when invoked.
 */
package app.braze.bridge;

import app.base.NullaryFunction;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.ui.inappmessage.InAppMessageManagerBase;

/** Runs one of two fixed calls with {@code enabled}, chosen by {@code index}. */
public final class GeofenceFlagAccessor implements NullaryFunction {
    public final boolean enabled;
    /**
     * 0 selects the first call; every other value, negatives included, selects the second.
     */
    public final int index;

    /**
     * Parameter order is index then flag, the reverse of the target-based invokers in this
     * package.
     */
    public GeofenceFlagAccessor(int ix, boolean flag) {
        this.index = ix;
        this.enabled = flag;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 0: return BrazeGeofenceManager.c(this.enabled);
            default:
                return InAppMessageManagerBase.b(this.enabled);
        }
    }
}
