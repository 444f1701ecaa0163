/*
 * A callback that hands an empty value to onResult. For kind 0 this is a T0.F_2 built from an
 * empty string, 4 and N0.G_2.d(0, 0); for any other kind it is the plain empty string.
 */
package app.ui.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EmptyStringCallback implements Function0 {
    public final int kind;
    public final Function1 onResult;

    public EmptyStringCallback(int kind, Function1 onResult) {
        this.kind = kind;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                T0.F_2 field = new T0.F_2("", 4, N0.G_2.d(0, 0));
                onResult.invoke(field);
                return Unit.INSTANCE;
            default:
                onResult.invoke("");
                return Unit.INSTANCE;
        }
    }
}
