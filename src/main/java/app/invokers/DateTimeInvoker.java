/*
 * Stores a string and a kind code. Invoke passes the string to DateTimeUtils.b for kind 0 and to
 * Braze.x0 for any other kind, and returns the result unchanged.
 */
package app.invokers;

import kotlin.jvm.functions.Function0;

import com.braze.Braze;
import com.braze.support.DateTimeUtils;

public final class DateTimeInvoker implements Function0 {

    public final int kind;

    public final String value;

    public DateTimeInvoker(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return DateTimeUtils.b(value);
            }
            default: {
                return Braze.x0(value);
            }
        }
    }
}
