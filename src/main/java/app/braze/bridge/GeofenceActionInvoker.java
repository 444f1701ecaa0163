/*
 * Runs one of four actions on the stored target when invoked; the index picks the action and the
 * matching cast applied to the target.
 */
package app.braze.bridge;

import app.base.NullaryFunction;
import biometric.BiometricPromptState;
import biometric.BiometricStateSource;
import core.NoValue;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.BrazeGeofence;

/** Runs one of several fixed calls on {@code target}, chosen by {@code index}. */
public final class GeofenceActionInvoker implements NullaryFunction {
    /**
     * 0 to 2 select listed cases; any other value selects the default branch.
     */
    public final int index;
    public final Object target;

    public GeofenceActionInvoker(Object t, int ix) {
        this.index = ix;
        this.target = t;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 0: return BrazeGeofenceManager.o((BrazeGeofence) this.target);
            case 1: return com.braze.managers.r_2.a((com.braze.managers.r_2) this.target);
            // Pushes BiometricPromptState.Initial to the observer and returns NoValue.INSTANCE,
            // since the observer call produces nothing.
            case 2: {
                ((BiometricStateSource.Observer) this.target).onState(BiometricPromptState.Initial.INSTANCE);
                return NoValue.INSTANCE;
            }
            // Every index other than 0 to 2 ends here, so the target must then have the type this
            // call casts to.
            default:
                return com.braze.triggers.actions.c_2.d((com.braze.triggers.events.b_2) this.target);
        }
    }
}
