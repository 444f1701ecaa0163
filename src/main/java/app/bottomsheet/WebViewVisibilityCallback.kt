/*
 * Reports a newly created WebView to its WebStateHolder as OnWebViewCreated, carrying the view's
 * id and the visibility flag.
 */
package app.bottomsheet

import android.webkit.WebView
import app.events.WebEvent
import app.webview.WebStateHolder
import app.webview.WebViewAction

class WebViewVisibilityCallback(val eventSink: WebStateHolder) : (WebView, Boolean) -> Unit {

    override fun invoke(view: WebView, isVisible: Boolean) {
        eventSink.onEvent(WebEvent.OnWebAction(WebViewAction.OnWebViewCreated(view.id, isVisible)))
    }
}
