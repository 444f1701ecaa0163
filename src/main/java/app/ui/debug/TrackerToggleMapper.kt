/*
 * Adapts a tracker and its new on/off value into a TrackerToggled settings event and passes it
 * straight to the callback.
 */
package app.ui.debug

import app.util.Tracker
import app.viewmodels.DebugSettingsViewModel.SettingsEvent

class TrackerToggleMapper(
    private val callback: (SettingsEvent) -> Unit,
) : (Tracker, Boolean) -> Unit {

    override fun invoke(tracker: Tracker, context: Boolean) {
        callback.invoke(
            SettingsEvent.TrackerToggled(tracker,
                context
            )
        )
    }
}
