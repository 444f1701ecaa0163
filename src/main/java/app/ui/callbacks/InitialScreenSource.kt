/*
 * Adapts a flow of main screen states into a flow of startup events: each collect subscribes to
 * the source anew, wrapping the given collector in a NotNullCollector.
 */
package app.ui.callbacks

import app.viewmodels.MainViewModel
import com.belmenix.app.entities.domain.InitialAppScreenData
import com.belmenix.app.entities.domain.base.SingleUseEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Quelle → reicht nur nicht-null Events weiter
class InitialScreenSource(private val source: Flow<MainViewModel.MainScreenState>) :
    Flow<SingleUseEvent<InitialAppScreenData>> {
    override suspend fun collect(collector: FlowCollector<SingleUseEvent<InitialAppScreenData>>) {
        source.collect(NotNullCollector(collector))
    }
}
