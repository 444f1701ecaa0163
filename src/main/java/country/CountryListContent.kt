/*
 * Adapts a SideEffectHandlerImpl into a plain (NavEvent) -> Unit function that passes each event,
 * with the fixed WebViewModel, to handleCommand.
 */
package country

import app.ui.effects.NavEvent
import app.main.nav.SideEffectHandlerImpl
import app.viewmodels.WebViewModel

internal class CountryListContent(
    private val target: SideEffectHandlerImpl,
    private val onCommand: WebViewModel,
) : (NavEvent) -> Unit {
    override fun invoke(it: NavEvent) {
        target.handleCommand(it, onCommand)
    }
}
