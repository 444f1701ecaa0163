/*
 * Holds only an int selector and maps it to one of six fixed no-argument calls, returning each
 * call's result unchanged. Any selector above 4, or below 0, takes the last branch.
 */
package bridge;

import app.base.NullaryFunction;

import com.braze.Braze;
import com.braze.models.inappmessage.InAppMessageImmersiveBase;
import com.braze.support.PermissionUtils;

/** Runs one of several fixed Braze calls, chosen by {@code kind}. */
public final class BrazeStaticDispatch5 implements NullaryFunction {
    /**
     * The selector is read only by the switch in invoke.
     */
    public final int kind;

    public BrazeStaticDispatch5(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return com.braze.managers.h_2.a();
            case 1: return com.braze.managers.s0_2.d();
            case 2: return InAppMessageImmersiveBase.k();
            case 3: return PermissionUtils.j();
            case 4: return Braze.g1();
            // Any selector outside 0 to 4 reaches this call.
            default: return com.braze.events.a_2.m();
        }
    }
}
