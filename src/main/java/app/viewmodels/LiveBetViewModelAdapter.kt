/*
 * Callable that, when kind is 0, replaces LiveBetViewModel's selection state with the given
 * SelectionState. For any other kind, it forwards a ScreenEvent to ScreenViewModel.onEvent.
 */
package app.viewmodels

import app.events.ScreenEvent
import app.state.SelectionState
import kotlinx.coroutines.flow.update

class LiveBetViewModelAdapter(
    private val kind: Int,
    private val receiver: Any
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> (receiver as LiveBetViewModel).selectionState.update { arg as SelectionState }
            else -> (receiver as ScreenViewModel).onEvent(arg as ScreenEvent)
        }
    }
}
