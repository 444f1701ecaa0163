/*
 * Casts an object to OnBackInvokedCallback and registers such a callback on a dispatcher, so it
 * receives back events ahead of default-priority callbacks.
 */
package app.braze.bridge;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class OnBackCompat {
    /**
     * Throws ClassCastException when the object does not implement OnBackInvokedCallback.
     */
    public static OnBackInvokedCallback asBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // OnBackInvokedDispatcher.PRIORITY_OVERLAY
        dispatcher.registerOnBackInvokedCallback(1_000_000, callback);
    }
}
