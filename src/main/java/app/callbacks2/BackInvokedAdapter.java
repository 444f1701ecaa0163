package app.callbacks2;

import android.window.OnBackInvokedCallback;

import app.base.NullaryFunction;

import backpress.BackPressAction;

public final class BackInvokedAdapter implements OnBackInvokedCallback {

    public final int kind;

    public final NullaryFunction callback;

    public BackInvokedAdapter(int kind, NullaryFunction callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Kind 0 uses callback as declared. Any other kind requires callback to also be a
     * BackPressAction, or the cast throws ClassCastException.
     */
    public final void onBackInvoked() {
        switch (kind) {
            case 0: {
                ((NullaryFunction) callback).invoke();
                break;
            }
            default: {
                ((BackPressAction) callback).invoke();
                break;
            }
        }
    }
}
