/*
 * Binds one String and a selector into a no-argument callback; invoke passes the string to one of
 * five static calls and returns its result.
 */
package app.braze.bridge;

import app.base.NullaryFunction;

import com.braze.Braze;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.managers.g_2;

public final class StringArgCallbackA implements NullaryFunction {
    /**
     * Typed as String, so the payload needs no cast and the compiler rejects a payload of another
     * type.
     */
    public final String payload;
    public final int selector;

    public StringArgCallbackA(String payload, int selector) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                // g_2.a(String)
                return g_2.a(payload);
            case 1:
                // c_2.a(String)
                return com.braze.support.c_2.a(payload);
            case 2:
                // Braze.b0(String)
                return Braze.b0(payload);
            case 3:
                // h_2.d(String)
                return com.braze.communication.dust.h_2.d(payload);
            // Selector 4 and all other unlisted values go to the image loader.
            default:
                // DefaultBrazeImageLoader.p(String)
                return DefaultBrazeImageLoader.p(payload);
        }
    }
}
