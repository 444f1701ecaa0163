/*
 * Stores a string and a kind code and defers one call until invoke runs. Kind 0 goes to
 * ValidationUtils.a, kind 1 to JavascriptInterfaceBase.b, and any other value to BrazeUser.z.
 */
package app.invokers;

import kotlin.jvm.functions.Function0;

import com.braze.BrazeUser;
import com.braze.support.ValidationUtils;
import com.braze.ui.JavascriptInterfaceBase;

public final class ValidationInvoker implements Function0 {

    public final int kind;

    public final String value;

    public ValidationInvoker(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return ValidationUtils.a(value);
            }
            case 1: {
                return JavascriptInterfaceBase.b(value);
            }
            default: {
                return BrazeUser.z(value);
            }
        }
    }
}
