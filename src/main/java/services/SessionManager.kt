package services

import android.app.Activity
import android.os.SystemClock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Keeps the user's last interaction with the app: the activities outside MainActivity
 * (DeeplinkEntryActivity, GameWebViewActivity, DebugSettingsActivity) report each resume here.
 * Registered in Koin as a single, so every activity reports into the same instance.
 */
class SessionManager {

    /** The screen and the time (SystemClock.elapsedRealtime) of the last reported interaction. */
    data class Interaction(val screen: String, val elapsedRealtime: Long)

    private val _lastInteraction = MutableStateFlow<Interaction?>(null)
    val lastInteraction: StateFlow<Interaction?> = _lastInteraction.asStateFlow()

    fun reportInteractionEvent(activity: Activity) {
        _lastInteraction.value = Interaction(activity.javaClass.simpleName, SystemClock.elapsedRealtime())
    }
}
