/*
 * A Boolean callback that copies the new value into visible only while enabled holds true. When
 * enabled is false the call has no effect and visible keeps its old value.
 */
package app.ui.debug;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleVisibilityCallback implements Function1 {
    public final MutableState enabled;
    public final MutableState visible;

    public ToggleVisibilityCallback(MutableState enabled, MutableState visible) {
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object p1) {
        boolean newValue = ((Boolean) p1).booleanValue();
        if (((Boolean) enabled.getValue()).booleanValue()) {
            visible.setValue(newValue);
        }
        return Unit.INSTANCE;
    }
}
