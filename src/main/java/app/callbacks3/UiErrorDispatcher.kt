/*
 * Kind 0 passes a string target and a BrazeUser to UserJavascriptInterfaceBase.n, and every other
 * kind forwards the event of a UiError.Message to an ErrorEventHandler.
 */
package app.callbacks3

import app.events.ErrorEventHandler
import app.ui.error.UiError
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase

/**
 * One-argument callback whose behaviour is selected by [kind].
 */
class UiErrorDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> UserJavascriptInterfaceBase.n(target as String, arg as BrazeUser)
            else -> {
                val uiError = arg as UiError.Message
                val event = uiError.event
                // A message without an event is ignored, so the handler is never called with null.
                if (event != null) {
                    (target as ErrorEventHandler).invoke(event)
                }
                Unit
            }
        }
    }
}
