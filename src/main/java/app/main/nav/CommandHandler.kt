package app.main.nav

import app.ui.effects.NavEvent
import app.events.EventHandler

// Forwards a navigation command together with the web view model to the side effect handler
class CommandHandler(private val handler: SideEffectHandlerImpl, private val viewModel: EventHandler) : Function1<NavEvent, Unit> {
    /**
     * Every command goes out with the view model captured when this handler was constructed.
     */
    override fun invoke(command: NavEvent) { handler.handleCommand(command, viewModel) }
}
