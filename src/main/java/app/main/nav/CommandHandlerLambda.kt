/*
 * Adapts a NavEvent callback by handing every command to the stored handler together with the
 * fixed TopLeagueViewModel.
 */
package app.main.nav

import app.ui.effects.NavEvent
import app.viewmodels.TopLeagueViewModel

class CommandHandlerLambda(
    @JvmField val commandHandler: SideEffectHandlerImpl,
    @JvmField val viewModel: TopLeagueViewModel,
) : (NavEvent) -> Unit {
    override fun invoke(command: NavEvent) {
        val target = viewModel
        commandHandler.handleCommand(command, target)
    }
}
