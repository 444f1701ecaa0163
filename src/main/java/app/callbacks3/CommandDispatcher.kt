/*
 * Packs three one-argument actions into one function object, chosen by kind: 0 passes a string
 * target, a string value and a BrazeUser to UserJavascriptInterfaceBase.i, while 1 and every other
 * kind hand a NavEvent and a view model to a SideEffectHandlerImpl.
 */
package app.callbacks3

import app.main.nav.SideEffectHandlerImpl
import app.ui.effects.NavEvent
import app.viewmodels.HomeViewModel
import app.viewmodels.MainViewModel
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase

/**
 * One-argument callback whose behaviour is selected by [kind].
 */
class CommandDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val value: Any?,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        // Any kind other than 0 or 1 falls to the else branch, so kind 7 behaves as a
        // MainViewModel dispatch; a mismatched argument, target or value throws
        // ClassCastException.
        return when (kind) {
            0 -> {
                val attributeValue = value as String
                val user = arg as BrazeUser
                UserJavascriptInterfaceBase.i(target as String, attributeValue, user)
            }
            1 -> {
                val command = arg as NavEvent
                val viewModel = value as HomeViewModel
                (target as SideEffectHandlerImpl).handle(command, viewModel)
                Unit
            }
            else -> {
                val command = arg as NavEvent
                val viewModel = value as MainViewModel
                (target as SideEffectHandlerImpl).handle(command, viewModel)
                Unit
            }
        }
    }
}
