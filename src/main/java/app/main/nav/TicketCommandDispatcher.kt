/*
 * Function object that hands each NavEvent to the shared side-effect handler together with a
 * BiometricAuthSettingsViewModel.
 */
package app.main.nav

import app.ui.effects.NavEvent
import app.viewmodels.BiometricAuthSettingsViewModel

class TicketCommandDispatcher(private val dispatcher: SideEffectHandlerImpl, private val ticketState: BiometricAuthSettingsViewModel) : (NavEvent) -> Unit
{
    override fun invoke(command: NavEvent) {
        dispatcher.handleCommand(command, ticketState)
    }
}
