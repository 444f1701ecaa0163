/*
 * Launches the debug settings activity through the shared side-effect handler, and no caller is
 * told when it finishes.
 */
package app.main.nav

import android.os.Bundle
import app.events.ClearEvent
import app.events.NoOpEventHandler
import app.ui.effects.NavEvent
import com.belmenix.app.ui.activities.DebugSettingsActivity

/**
 * Opens the debugging settings activity via [handler].
 */
class OpenDebugSettingsAction(
    private val handler: SideEffectHandlerImpl,
) : () -> Unit {
    override fun invoke() {
            // The activity gets an empty Bundle as extras. ClearEvent is its finish event, and
            // NoOpEventHandler receives that event.
            handler.handleCommand(
                NavEvent.StartActivity(
                    activityClass = DebugSettingsActivity::class.java,
                    args = Bundle(),
                    finishEvent = ClearEvent,
                ),
                NoOpEventHandler,
            )
    }
}
