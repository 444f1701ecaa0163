/*
 * One-argument callback that takes a Boolean and returns Unit, writing that Boolean into a Compose
 * MutableState only when the captured value is true.
 */
package app.sport.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BooleanStateSetter implements Function1 {
    public final int kind;
    public final boolean value;
    public final MutableState flag;

    public BooleanStateSetter(boolean value, MutableState flag, int kind) {
        this.kind = kind;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Boolean bool = (Boolean) obj;
        // Unboxing throws NullPointerException for a null argument, so null never reaches flag.
        bool.booleanValue();
        switch (kind) {
            case 0: {
                // only forward the new value while enabled
                if (value) {
                    flag.setValue(bool);
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 0 follows the same rule. For example, value false with
            // argument true leaves flag unchanged.
            default: {
                if (value) {
                    flag.setValue(bool);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
