/*
 * Adapts an untyped callback into event delivery, with kind choosing the branch. With kind 0, a
 * WebViewAction is wrapped in WebEvent.OnWebAction for a WebStateHolder. With any other kind, a
 * UiError.Generic's actionEvent, when present, goes to a ScreenEvent function.
 */
package app.bottomsheet

import app.events.ScreenEvent
import app.events.WebEvent
import app.ui.error.UiError
import app.webview.WebStateHolder
import app.webview.WebViewAction

class ErrorForwarder(
    val eventSink: Any?,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(thisComposable: Any?) {
        // The casts throw ClassCastException if the argument or eventSink does not match the
        // branch kind selects.
        when (kind) {
            0 -> {
                val action = thisComposable as WebViewAction
                val eventSink = eventSink as WebStateHolder
                eventSink.onEvent(WebEvent.OnWebAction(action))
            }
            else -> {
                val error = thisComposable as UiError.Generic
                val eventSink = eventSink as (ScreenEvent) -> Unit
                error.actionEvent?.let { eventSink(it) }
            }
        }
    }
}
