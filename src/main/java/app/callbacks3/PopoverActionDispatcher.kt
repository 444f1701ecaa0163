/*
 * Routes one argument to one of five actions by kind: a Braze user call, a scroll-position update,
 * a ticket match test, a login checkbox event or a focus binding. Only kind 2 returns a Boolean,
 * and the other kinds return Unit or the result of the Braze call.
 */
package app.callbacks3

import app.adaptive.ScrollPosition
import app.events.LoginEvent
import app.events.UpdateScrollPositionEvent
import app.ui.focus.FocusBinding
import app.ui.focus.FocusPropertiesScope
import app.viewmodels.LoginViewModel
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.belmenix.app.entities.domain.CloseTicket
import com.belmenix.app.entities.domain.PopoverTicket

/**
 * One-argument callback whose behaviour is selected by [kind].
 */
class PopoverActionDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> UserJavascriptInterfaceBase.D(target as String, arg as BrazeUser)
            1 -> {
                val position = arg as ScrollPosition
                // The position is tagged with the fixed key KEY_SPORT_ROW before it goes to the
                // target callback.
                val event = UpdateScrollPositionEvent("KEY_SPORT_ROW", position)
                (target as (Any?) -> Any?).invoke(event)
                Unit
            }
            2 -> {
                // Matches the popover ticket that is being closed
                val ticket = arg as PopoverTicket
                // This returns true only when the ticket id equals the close ticket's ticketId, so
                // the dispatcher can serve as a predicate over tickets.
                ticket.id == (target as CloseTicket).ticketId
            }
            3 -> {
                val checked = arg as Boolean
                (target as LoginViewModel).onEvent(LoginEvent.CheckedChanged(checked))
                Unit
            }
            else -> {
                val scope = arg as FocusPropertiesScope
                scope.bind(target as FocusBinding)
                Unit
            }
        }
    }
}
