/*
 * Runs one of three actions chosen by id: 0 sets the MutableState<Boolean> target to false, 1
 * wraps the WebViewAction argument in WebEvent.OnWebAction and dispatches it to the WebViewModel
 * target, and any other id moves focus to the next element.
 */
package compose.lambda

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.events.WebEvent
import app.viewmodels.WebViewModel
import app.webview.WebViewAction

class SettingsCallbacks(
    private val target: Any,
    private val id: Int
) : Function1<Any?, Any?> {

    override fun invoke(
        `object`: Any?
    ): Any? {
        // The target's type must match the id, or the cast throws ClassCastException; every branch
        // returns Unit.
        return when (id) {
            0 -> {
                val showState = (target as MutableState<Boolean>)
                showState.value = false
                Unit
            }
            1 -> {
                val webAction = `object` as WebViewAction
                val event = WebEvent.OnWebAction(webAction)
                (target as WebViewModel).dispatch(event)
                Unit
            }
            else -> {
                // Keyboard action: move the focus on
                (target as FocusManager).moveFocus(FocusDirection.Next)
                Unit
            }
        }
    }
}
