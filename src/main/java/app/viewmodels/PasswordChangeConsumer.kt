package app.viewmodels

import app.events.WebEvent
import app.ui.error.UiError
import app.webview.WebViewAction
import app.viewmodels.WebViewModel

// Kind 0 stores the given UI error, any other kind forwards a web view action as an event
class PasswordChangeConsumer(private val owner: WebViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Value must be a UiError or null; any other type throws ClassCastException.
            0 -> owner.uiError.value = value as UiError?
            else -> {
                // Non-null cast: a null value throws here.
                val action = value as WebViewAction
                owner.dispatch(WebEvent.Action(action))
            }
        }
    }
}
