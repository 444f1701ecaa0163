/*
 * Runs a stored callback when the platform reports a back gesture. The kind code decides how it is
 * called: kind 0 invokes it as a plain Function0, and any other kind casts it to BackPressAction
 * first.
 */
package app.callbacks2;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

import backpress.BackPressAction;

public final class BackInvokedAdapter implements OnBackInvokedCallback {

    public final int kind;

    public final Function0 callback;

    public BackInvokedAdapter(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public final void onBackInvoked() {
        switch (kind) {
            case 0: {
                ((Function0) callback).invoke();
                break;
            }
            // For a non-zero kind the callback must also be a BackPressAction, or the cast throws
            // ClassCastException.
            default: {
                ((BackPressAction) callback).invoke();
                break;
            }
        }
    }
}
