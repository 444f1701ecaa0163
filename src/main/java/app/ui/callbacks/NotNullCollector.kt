/*
 * Used by InitialScreenSource: for each main screen state it takes initialAppScreenDataEvent and
 * emits it to the downstream collector, suspending until that collector returns; states whose
 * event is null are dropped.
 */
package app.ui.callbacks

import app.viewmodels.MainViewModel
import com.belmenix.app.entities.domain.InitialAppScreenData
import com.belmenix.app.entities.domain.base.SingleUseEvent
import kotlinx.coroutines.flow.FlowCollector

// ZwischenfilterCollector → verschickt nur nicht-null
class NotNullCollector(private val downstream: FlowCollector<SingleUseEvent<InitialAppScreenData>>) :
    FlowCollector<MainViewModel.MainScreenState> {

    override suspend fun emit(state: MainViewModel.MainScreenState) {
        state.initialAppScreenDataEvent?.let { event ->
            downstream.emit(event)
        }
    }
}
