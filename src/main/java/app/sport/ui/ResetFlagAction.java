/*
 * Zero-argument action that sets a Compose MutableState to false and returns Unit.
 */
package app.sport.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ResetFlagAction implements Function0 {
    public final int kind;
    public final MutableState flag;

    public ResetFlagAction(MutableState flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Every kind, 0 or any other, writes false, so calling it repeatedly leaves flag false.
        switch (kind) {
            case 0: {
                flag.setValue(false);
                return Unit.INSTANCE;
            }
            default: {
                flag.setValue(false);
                return Unit.INSTANCE;
            }
        }
    }
}
