/*
 * Defers one call on a stored argument, cast at invoke time to what the fixed kind expects, and
 * returns that call's result.
 */
package app.braze.bridge;

import com.braze.models.i_2;

import org.json.JSONObject;

import app.base.NullaryFunction;
import core.Unit;
import messages.MessageSource;

/** Calls the method selected by kind with the stored argument. */
public final class ManagerResultCallable implements NullaryFunction {
    public final int kind;
    public final Object target;
    public ManagerResultCallable(Object t, int kind) { this.kind = kind; target = t; }
    @Override public final Object invoke() {
        switch (kind) {
            case 0: return com.braze.managers.i0_2.a((com.braze.models.push.a_2) target);
            case 1: return com.braze.managers.n0_2.a((JSONObject) target);
            case 2: return com.braze.managers.y_2.a((com.braze.events.internal.o_2) target);
            case 3: return com.braze.storage.t_2.b((i_2) target);
            case 4: return com.braze.triggers.actions.c_2.a((com.braze.triggers.actions.c_2) target);
            // Reads the message from the stored MessageSource at invoke time, not when the
            // callable is built.
            case 5: return ((MessageSource) target).message();
            // Runs the stored function, drops its result and returns Unit.INSTANCE; every kind
            // above 5 or below 0 lands here.
            default: ((NullaryFunction) target).invoke(); return Unit.INSTANCE;
        }
    }
}
