/*
 * Stores a string and a kind code. Invoke passes the string to ValidationUtils.i for kind 0 and to
 * BrazeUser.Q for any other kind, and returns that result.
 */
package app.invokers;

import kotlin.jvm.functions.Function0;

import com.braze.BrazeUser;
import com.braze.support.ValidationUtils;

public final class UserValidationInvoker implements Function0 {

    public final int kind;

    public final String value;

    public UserValidationInvoker(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return ValidationUtils.i(value);
            }
            default: {
                return BrazeUser.Q(value);
            }
        }
    }
}
