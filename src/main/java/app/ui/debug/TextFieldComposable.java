/*
 * A composable lambda that passes every captured argument of SuggestionsTextField, including the
 * caller's flags, into a new call with the Composer it is invoked with. The value given to B.O_2.n
 * is the fixed constant written inline; it is not derived from the stored flags.
 */
package app.ui.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import b0.a_2;

import I.H0_2;

import Lb.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {
    public final b_2 item;
    public final Modifier modifier;
    public final T0.F_2 text;
    public final Function1 onChange;
    public final boolean enabled;
    public final boolean readOnly;
    public final a_2 colors;
    public final a_2 shape;
    public final H0_2 textStyle;
    /**
     * Passed unchanged as the tenth argument of SuggestionsTextField, separate from the value
     * computed through B.O_2.n.
     */
    public final int flags;

    /**
     * The last int argument is not stored.
     */
    public TextFieldComposable(b_2 item, Modifier modifier, T0.F_2 text, Function1 onChange, boolean enabled, boolean readOnly, a_2 colors, a_2 shape, H0_2 textStyle, int flags, int unused) {
        this.item = item;
        this.modifier = modifier;
        this.text = text;
        this.onChange = onChange;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.colors = colors;
        this.shape = shape;
        this.textStyle = textStyle;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int flags2 = B.O_2.n(819462145);
        DebugScreensKt.SuggestionsTextField(this.item, this.modifier, this.text, this.onChange, this.enabled, this.readOnly, this.colors, this.shape, this.textStyle, this.flags, composer, flags2);
        return Unit.INSTANCE;
    }
}
