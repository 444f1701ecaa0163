/*
 * Sets a shared boolean state to false when invoked. Mode 0 first logs a debug line through
 * Timber, while any other mode only sets the value.
 */
package app.banner;

public final class DismissAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState state;
    public final int mode;

    public DismissAction(androidx.compose.runtime.MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                timber.log.Timber.d("Dismiss Request");
                state.setValue(Boolean.FALSE);
                break;
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
