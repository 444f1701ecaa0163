package app.main.nav

import app.events.EventHandler
import app.ui.effects.NavEvent
import app.viewmodels.ProfileSmsVerificationViewModel

/**
 * Forwards a [NavEvent] to [handler], using [eventSink] as the [EventHandler].
 */
class CommandForwarder(
    private val handler: SideEffectHandlerImpl,
    private val eventSink: ProfileSmsVerificationViewModel,
) : (NavEvent) -> Unit {
    /**
     * eventSink receives the command's finish event and any dialog result events that
     * handleCommand dispatches.
     */
    override fun invoke(command: NavEvent) {
        handler.handleCommand(command, eventSink)
    }
}
