/*
 * Holds a String and a selector and, on invoke, forwards the string to one of four static calls
 * picked by the selector, returning the callee's result.
 */
package app.braze.bridge;

import app.base.NullaryFunction;

import com.braze.triggers.managers.g_2;

public final class StringArgCallbackB implements NullaryFunction {
    public final String payload;
    public final int selector;

    public StringArgCallbackB(String payload, int selector) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                // h_2.h(String)
                return com.braze.managers.h_2.h(payload);
            case 1:
                // a_2.b(String)
                return com.braze.models.outgoing.event.a_2.b(payload);
            case 2:
                // y_2.b(String)
                return com.braze.storage.y_2.b(payload);
            // Selector 3 and any other unlisted value reach this branch, which uses the
            // triggers-package g_2 named in the import.
            default:
                // g_2.a(String)
                return g_2.a(payload);
        }
    }
}
