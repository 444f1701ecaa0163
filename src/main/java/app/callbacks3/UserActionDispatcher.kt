/*
 * Selects by kind among a Braze call with a nullable Int value, a login navigation handler and a
 * web-activity navigation handler, each fed the single argument. The kind and the types of target
 * and value must agree, since each branch casts them and a mismatch throws ClassCastException.
 */
package app.callbacks3

import app.main.nav.SideEffectHandlerImpl
import app.ui.callbacks.WebActivitySideEffectHandler
import app.ui.effects.NavEvent
import app.viewmodels.LoginViewModel
import app.viewmodels.WebViewModel
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase

/**
 * One-argument callback whose behaviour is selected by [kind].
 */
class UserActionDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val value: Any?,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // A null value is passed through unchanged to the Braze call.
                val attributeValue = value as Int?
                val user = arg as BrazeUser
                UserJavascriptInterfaceBase.F(target as String, attributeValue, user)
            }
            1 -> {
                val command = arg as NavEvent
                val viewModel = value as LoginViewModel
                (target as SideEffectHandlerImpl).handle(command, viewModel)
                Unit
            }
            else -> {
                val command = arg as NavEvent
                val viewModel = value as WebViewModel
                (target as WebActivitySideEffectHandler).handle(command, viewModel)
                Unit
            }
        }
    }
}
