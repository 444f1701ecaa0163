/*
 * Dispatches one argument by kind to one of three actions: a Braze user call with a string array,
 * a live-event status update, or a settings navigation handler. A secondary constructor fixes kind
 * 1.
 */
package app.callbacks3

import app.live.updates.LiveEventListener
import app.main.nav.SideEffectHandlerImpl
import app.ui.effects.NavEvent
import app.viewmodels.SettingsViewModel
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.belmenix.app.entities.domain.Status

/**
 * One-argument callback whose behaviour is selected by [kind].
 */
class StatusUpdateDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val value: Any?,
) : (Any?) -> Any? {

    /**
     * The argument order is swapped: message becomes target and status becomes value, which
     * matches the casts in branch 1.
     */
    constructor(status: Status, message: String) : this(1, message, status)

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val attributeValues = value as Array<String>
                val user = arg as BrazeUser
                UserJavascriptInterfaceBase.v(target as String, attributeValues, user)
            }
            1 -> {
                val listener = arg as LiveEventListener
                listener.onStatusUpdate(value as Status, target as String)
                Unit
            }
            else -> {
                val command = arg as NavEvent
                val viewModel = value as SettingsViewModel
                (target as SideEffectHandlerImpl).handle(command, viewModel)
                Unit
            }
        }
    }
}
