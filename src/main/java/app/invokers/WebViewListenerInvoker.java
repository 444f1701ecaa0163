/*
 * Stores a string and a kind code. Invoke passes the string to BrazeLogger.a for kind 0 and to
 * DefaultInAppMessageWebViewClientListener.j for any other kind.
 */
package app.invokers;

import kotlin.jvm.functions.Function0;

import com.braze.support.BrazeLogger;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;

public final class WebViewListenerInvoker implements Function0 {

    public final int kind;

    public final String value;

    public WebViewListenerInvoker(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return BrazeLogger.a(value);
            }
            default: {
                return DefaultInAppMessageWebViewClientListener.j(value);
            }
        }
    }
}
