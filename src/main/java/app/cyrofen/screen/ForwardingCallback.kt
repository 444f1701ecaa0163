/*
 * Adapts a stored target into a one-argument function, with an integer mode choosing which casts
 * and forwarding to apply on each call.
 */
package app.cyrofen.screen

import android.net.Uri
import app.ui.error.UiError
import app.events.ScreenEvent
import app.events.ui.JalveDorEvent
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase

class ForwardingCallback<in F1, out F2>(
    private val target: Any,
    private val mode: Int,
) : (F1) -> F2 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(x: F1): F2 {
        // Mode and target must match: mode 0 expects a ScreenEvent callback, 1 a JalveDorEvent
        // callback, and any other value a String; a mismatch throws ClassCastException.
        return when (mode) {
            0 -> {
                val error = x as UiError.Generic
                val actionEvent = error.actionEvent
                // A Generic error without an action event is dropped, and the call still returns
                // Unit.
                if (actionEvent != null) {
                    (target as (ScreenEvent) -> Unit).invoke(actionEvent)
                }
                Unit as F2
            }

            1 -> {
                (target as (JalveDorEvent) -> Unit)
                    .invoke(JalveDorEvent.ErrorDepositTextClick(x as Uri))
                Unit as F2
            }

            else -> {
                target as String
                val brazeUser = x as BrazeUser
                UserJavascriptInterfaceBase.applyToUser(target, brazeUser) as F2
            }
        }
    }
}
