package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observes the whole process (ProcessLifecycleOwner) for [manager]: when the app goes to the
 * background the live updates stop; when it comes back the free bets of a signed-in user are
 * reloaded.
 */
class ProcessLifecycleObserver(private val manager: ActivityLifeCycleManager) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        if (manager.sessionStore.session.isAuthenticated) {
            manager.tracker.reloadAsync(false)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        manager.preferences.stop()
    }
}
