/*
 * Keeps track of which activities exist and which one is resumed, and reacts to three flows from
 * sessionStore. The lifecycle callbacks set the two visibility flags and currentActivity, and the
 * collectors started in init read them. Because init starts the collectors at once, a value may
 * arrive before any activity is resumed. Pause and resume are also passed on to Adjust.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ProcessLifecycleOwner
import app.cache.BalanceCache
import app.models.interfaces.AlraDorSource
import app.models.interfaces.SessionModel
import app.live.updates.LiveSubscriptionSource
import app.util.ActivityFlag
import app.util.ActivityLauncher
import app.util.ServiceSource
import com.adjust.sdk.Adjust
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.ui.activities.GameWebViewActivity
import com.belmenix.app.ui.activities.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class ActivityLifeCycleManager(
    val sessionStore: SessionModel,
    val logoutHandler: AlraDorSource,
    val preferences: LiveSubscriptionSource,
    val tracker: BalanceCache,
) : Application.ActivityLifecycleCallbacks {
    /**
     * Set in onActivityCreated and cleared in onActivityDestroyed, so it means "an instance
     * exists", not "is on screen".
     */
    var isMainActivityVisible: Boolean = false
    /**
     * Non-null only between onActivityResumed and onActivityPaused. When one activity hands over
     * to another, it is null for a moment.
     */
    var currentActivity: Activity? = null
    var isGameWebViewVisible: Boolean = false

    init {
        // The Main dispatcher runs the collectors on the same thread as the lifecycle callbacks,
        // so they see the fields as those callbacks last set them.
        val io = CoroutineScope(Dispatchers.Main)

        ProcessLifecycleOwner.get().lifecycle.addObserver(ProcessLifecycleObserver(this))

        io.launch {
            sessionStore.sessionFlow.collect {
                // Emissions that arrive while a GameWebViewActivity exists are ignored.
                if (!isGameWebViewVisible) {
                    logoutHandler.dismiss()
                }
            }
        }

        io.launch {
            // Each value is cast to IwSession, and any other type throws inside this collector.
            sessionStore.walletsFlow.collect { session ->
                val value: Boolean = (session as IwSession).isAuthenticated
                if (!value) {
                    logoutHandler.reset()
                }
            }
        }

        io.launch {
            // If no activity is resumed, the message is dropped with a warning and not kept for
            // later.
            sessionStore.balancesFlow.collect { message ->
                val activity = currentActivity ?: run {
                    Timber.w("No Activity in Foreground at the moment")
                    return@collect
                }

                // A null message gives null extras, so MainActivity starts without the auto-logout
                // extra.
                val extras = message?.let {
                    Timber.i("Set Auto Logout Message: $message")
                    bundleOf("EXTRA_COMING_FROM_AUTO_LOGOUT_MESSAGE" to message)
                }

                // The flags depend on whether the resumed activity is already MainActivity.
                val flags = if (activity is MainActivity) {
                    ServiceSource.combinePlatforms(
                        ActivityFlag.ActivityClearTop, ActivityFlag.ActivitySingleTop
                    )
                } else {
                    ServiceSource.combinePlatforms(
                        ActivityFlag.ActivityNewTask, ActivityFlag.ActivityClearTask
                    )
                }

                ActivityLauncher.startActivity(
                    activity,
                    MainActivity::class.java,
                    null,
                    extras,
                    flags,
                )
            }
        }
    }

    /**
     * These are booleans, not counts. With two instances open, destroying either one clears the
     * flag.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is MainActivity) {
            isMainActivityVisible = true
        }

        if (activity is GameWebViewActivity) {
            isGameWebViewVisible = true
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is MainActivity) {
            isMainActivityVisible = false
        }

        if (activity is GameWebViewActivity) {
            isGameWebViewVisible = false
        }
    }

    override fun onActivityPaused(activity: Activity) {
        currentActivity = null
        Adjust.onPause()
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        Adjust.onResume()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        /* no-op */
    }

    override fun onActivityStarted(activity: Activity) {
        /* no-op */
    }

    override fun onActivityStopped(activity: Activity) {
        /* no-op */
    }
}
