/*
 * Adapts an untyped callback by kind. With kind 0, a released android WebView is reported to its
 * WebStateHolder as OnWebViewDisposed carrying the view's id. With any other kind, a
 * UiError.Generic's actionEvent, when non-null, is sent to a ScreenEvent function.
 */
package app.bottomsheet

import android.webkit.WebView
import app.events.ScreenEvent
import app.events.WebEvent
import app.ui.error.UiError
import app.webview.WebStateHolder
import app.webview.WebViewAction

class WebViewActionCallback(
    val eventSink: Any?,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(thisComposable: Any?) {
        when (kind) {
            0 -> {
                val webView = thisComposable as WebView
                val eventSink = eventSink as WebStateHolder
                eventSink.onEvent(WebEvent.OnWebAction(WebViewAction.OnWebViewDisposed(webView.id)))
            }
            else -> {
                val error = thisComposable as UiError.Generic
                val eventSink = eventSink as (ScreenEvent) -> Unit
                error.actionEvent?.let { eventSink(it) }
            }
        }
    }
}
