/*
 * A one-argument callback whose kind picks the action. Kind 0 writes the incoming Boolean into a
 * MutableState target. Any other kind wraps the incoming Integer in a FreebetSelectionChange event
 * and passes it to a Function1 target. A mismatched target type throws ClassCastException.
 */
package app.ui.debug;

import androidx.compose.runtime.MutableState;

import app.events.ui.JalveDorEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanOrIntCallback implements Function1 {
    public final int kind;
    public final Object target;

    public BooleanOrIntCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                boolean value = ((Boolean) p1).booleanValue();
                ((MutableState) target).setValue(Boolean.valueOf(value));
                return Unit.INSTANCE;
            default:
                Integer value2 = (Integer) p1;
                JalveDorEvent.FreebetSelectionChange event = new JalveDorEvent.FreebetSelectionChange(value2);
                ((Function1) target).invoke(event);
                return Unit.INSTANCE;
        }
    }
}
