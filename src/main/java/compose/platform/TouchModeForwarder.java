/*
 * Turns touch-mode changes into the owner's input mode state. Touch mode true becomes
 * InputModeValue(1) and false becomes InputModeValue(2), and the value is set on the tracker's
 * mode.
 */
package compose.platform;

public final class TouchModeForwarder implements android.view.ViewTreeObserver.OnTouchModeChangeListener {
    public final androidx.compose.ui.platform.a_2 owner;

    public TouchModeForwarder(androidx.compose.ui.platform.a_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onTouchModeChanged(boolean isInTouchMode) {
        input.InputModeTracker implementation = this.owner.F0_3;
        // Every callback allocates a new value object, even when the mode has not changed.
        input.InputModeValue modeEntry = new input.InputModeValue(isInTouchMode ? 1 : 2);
        implementation.mode.setValue(modeEntry);
    }
}
