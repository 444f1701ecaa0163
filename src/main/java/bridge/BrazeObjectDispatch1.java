/*
 * Uses the same selector-and-value shape as the other object dispatchers, with six branches.
 * invoke casts the stored value to the type each branch expects and returns that call's result.
 * Any selector other than 0 to 4 reads the route of the current navigation entry held in a
 * MutableState. A mismatched value type surfaces as ClassCastException when invoke runs.
 */
package bridge;

import app.base.NullaryFunction;
import app.dispatch.DispatchUtil;
import app.imagesource.ImageDecoder;
import app.nav.AppRoute;
import app.nav.NavRouteExtensionsKt;
import state.MutableState;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.push.BrazeNotificationUtils;

/** Runs one of several fixed calls on {@code value}, chosen by {@code kind}. */
public final class BrazeObjectDispatch1 implements NullaryFunction {
    public final int kind;
    public final Object value;

    public BrazeObjectDispatch1(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return com.braze.managers.h_2.b((BrazeUserChangeEvent) value);
            // The decoder factory is returned as the single element of a new list.
            case 1: return DispatchUtil.singletonListOf((ImageDecoder.ImageDecoderFactory) value);
            // The value must be a String for this branch.
            case 2: return BrazeNotificationUtils.f0((String) value);
            case 3: return com.braze.support.d_2.b(value);
            case 4: return com.braze.triggers.managers.a_2.a((com.braze.triggers.actions.a_2) value);
            default: {
                MutableState mutableState = (MutableState) value;
                androidx.navigation.d_2 backStackEntry = (androidx.navigation.d_2) mutableState.getValue();
                // An AppRoute is produced only when both the back-stack entry and its destination
                // are non-null. Either one missing yields null, so this branch can return null.
                Object result;
                if (backStackEntry != null) {
                    androidx.navigation.i_2 destination = backStackEntry.b;
                    if (destination != null) {
                        // The destination is converted by the same toNavRoute helper that builds
                        // the route for DestinationInfo elsewhere in the bridge.
                        AppRoute route = NavRouteExtensionsKt.toNavRoute(destination);
                        result = route;
                    } else {
                        result = null;
                    }
                } else {
                    result = null;
                }
                return result;
            }
        }
    }
}
