/*
 * Collects single-use startup events from the main screen's flow and passes the data that
 * event.use yields to a new StartupScreenRouter built with the activity and rate-prompt flag.
 */
package app.ui.callbacks

import com.belmenix.app.entities.domain.InitialAppScreenData
import com.belmenix.app.entities.domain.base.SingleUseEvent
import com.belmenix.app.ui.activities.MainActivity
import kotlinx.coroutines.flow.FlowCollector

class InitialScreenCollector(private val activity: MainActivity, private val skipRatePrompt: Boolean) :
    FlowCollector<SingleUseEvent<InitialAppScreenData>> {
    override suspend fun emit(event: SingleUseEvent<InitialAppScreenData>) {
        event.use { initialData ->
            StartupScreenRouter(activity, skipRatePrompt).invoke(initialData)
        }
    }
}
