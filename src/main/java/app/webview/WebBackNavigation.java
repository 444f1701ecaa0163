/*
 * Handles a back action for a web screen. It looks up the WebView cached for url; when one exists
 * and has history it goes back one page inside it, otherwise it sends NavigateBack through
 * onEvent.
 */
package app.webview;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.events.NavigateBack;
import app.models.interfaces.WebViewCache;
import android.webkit.WebView;

public final class WebBackNavigation implements Function0<Unit> {
    public final WebViewCache webViewRegistry;
    public final String url;
    public final Function1 onEvent;

    public WebBackNavigation(String url, WebViewCache webViewRegistry, Function1 onEvent) {
        this.url = url;
        this.webViewRegistry = webViewRegistry;
        this.onEvent = onEvent;
    }

    @Override
    public final Unit invoke() {
        WebView webView;
        // A null url skips the cache lookup and leads straight to NavigateBack.
        if (url != null) {
            webView = this.webViewRegistry.get(this.url);
        } else {
            webView = null;
        }
        // Covers both cases of no cached view and a view already at the start of its history.
        if (webView == null || !webView.canGoBack()) {
            NavigateBack backEvent = NavigateBack.INSTANCE;
            this.onEvent.invoke(backEvent);
        } else {
            webView.goBack();
        }
        return Unit.INSTANCE;
    }
}
