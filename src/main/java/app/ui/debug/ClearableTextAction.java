/*
 * A zero-argument action that reports the captured text back through onChange as a T0.F_2, and
 * only after that sets isFocused to false.
 */
package app.ui.debug;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearableTextAction implements Function0 {
    public final Function1 onChange;
    public final String text;
    public final MutableState isFocused;

    public ClearableTextAction(Function1 onChange, String text, MutableState isFocused) {
        this.onChange = onChange;
        this.text = text;
        this.isFocused = isFocused;
    }

    @Override
    public final Object invoke() {
        String s = text;
        // Both arguments to N0.G_2.d are the text length, so for "abc" the call is N0.G_2.d(3, 3).
        T0.F_2 field = new T0.F_2(s, 4, N0.G_2.d(s.length(), s.length()));
        onChange.invoke(field);
        isFocused.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
