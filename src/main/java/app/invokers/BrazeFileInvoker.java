/*
 * Stores a string and a kind code and defers one call until invoke runs. Kind 0 passes the string
 * to BrazeFileUtils.c, and any other kind passes it to c in the triggers managers b_2 class.
 */
package app.invokers;

import app.base.NullaryFunction;

import com.braze.support.BrazeFileUtils;

public final class BrazeFileInvoker implements NullaryFunction {

    public final int kind;

    public final String value;

    /**
     * The string comes first and the kind second, the reverse of the field order.
     */
    public BrazeFileInvoker(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return BrazeFileUtils.c(value);
            }
            default: {
                return com.braze.triggers.managers.b_2.c(value);
            }
        }
    }
}
