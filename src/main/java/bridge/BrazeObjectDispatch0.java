/*
 * Wraps one of seven fixed actions as a no-argument function. The constructor stores an untyped
 * value and an int selector. invoke switches on the selector, casts the value to the type that
 * branch expects and returns that call's result, or Unit where the branch only has side effects. A
 * value of the wrong type for its selector fails with ClassCastException only when invoke runs.
 * Any selector outside 0 to 5, negatives included, reaches the last branch and treats the value as
 * a one-argument callback.
 */
package bridge;

import android.content.Intent;
import android.os.Bundle;

import app.base.NullaryFunction;
import app.base.UnaryFunction;
import core.Pair;
import core.Unit;
import app.dispatch.DispatchUtil;
import app.nav.AppRoute;
import app.nav.NavRouteExtensionsKt;
import state.MutableState;
import app.toolbar.ToolbarStateManager;

import com.braze.Braze;
import com.braze.events.BrazeUserChangeEvent;
import com.braze.triggers.actions.g_2;

/** Runs one of several fixed calls on {@code value}, chosen by {@code kind}. */
public final class BrazeObjectDispatch0 implements NullaryFunction {
    /**
     * Only invoke reads this selector. Note that the constructor takes the value first and the
     * selector second.
     */
    public final int kind;
    public final Object value;

    public BrazeObjectDispatch0(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return com.braze.managers.h_2.a((BrazeUserChangeEvent) value);
            case 1: {
                Pair pair = (Pair) value;
                // The pair is returned as the only element of a new list.
                return DispatchUtil.singletonListOf(pair);
            }
            case 2: return com.braze.support.d_2.a(value);
            case 3: return com.braze.triggers.managers.g_2.c((g_2) value);
            case 4: {
                MutableState mutableState = (MutableState) value;
                // The state holds a nullable back-stack entry. Reading it through getValue gives
                // the current entry at the moment invoke runs, not the entry seen when this object
                // was built.
                androidx.navigation.d_2 backStackEntry = (androidx.navigation.d_2) mutableState.getValue();
                ToolbarStateManager.DestinationInfo result;
                if (backStackEntry != null) {
                    // The route comes from the entry's destination. The id and the arguments
                    // bundle come from the entry itself, and DestinationInfo takes them in the
                    // order id, route, bundle.
                    AppRoute route = NavRouteExtensionsKt.toNavRoute(backStackEntry.b);
                    Bundle bundle = backStackEntry.a();
                    String id = backStackEntry.f;
                    result = new ToolbarStateManager.DestinationInfo(id, route, bundle);
                } else {
                    // With no current entry the caller gets null instead of a DestinationInfo, so
                    // callers must handle a null result.
                    result = null;
                }
                return result;
            }
            case 5: return Braze.d((Intent) value);
            default: {
                UnaryFunction callback = (UnaryFunction) value;
                // The callback receives an empty string, its return value is dropped, and Unit is
                // returned in its place.
                callback.invoke("");
                return Unit.INSTANCE;
            }
        }
    }
}
