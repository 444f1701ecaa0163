/*
 * Function object that hands each NavEvent to the shared side-effect handler, paired with the
 * inbox view model.
 */
package app.main.nav

import app.ui.effects.NavEvent
import app.viewmodels.InboxViewModel

class InboxCommandDispatcher(private val dispatcher: SideEffectHandlerImpl, private val viewModel: InboxViewModel) : (NavEvent) -> Unit {
    override fun invoke(command: NavEvent) {
        dispatcher.handleCommand(command, viewModel)
    }
}
