/*
 * Evaluates a deferred expression chosen by kind. Kind 0 passes two strings to WebContentUtils.e.
 * Any other kind reads two MutableState holders and returns a boxed Boolean. It is true when the
 * Position's bottom is no larger than the PackedSize's low field.
 */
package app.invokers;

import kotlin.jvm.functions.Function0;

import com.braze.support.WebContentUtils;

import geometry.Position;

import state.MutableState;

import units.PackedSize;

public final class CompareInvoker implements Function0 {

    public final int kind;

    public final Object first;
    public final Object second;

    public CompareInvoker(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return WebContentUtils.e((String) first, (String) second);
            }
            // Both states are read at the moment invoke runs. For example, a bottom of 300 against
            // a packed value whose low half is 320 yields true.
            default: {
                // compares against the lower 32 bits of the packed value
                return ((Position) ((MutableState) first).getValue()).bottom <= (int) (((PackedSize) ((MutableState) second).getValue()).packedValue & 0xffffffffL);
            }
        }
    }
}
