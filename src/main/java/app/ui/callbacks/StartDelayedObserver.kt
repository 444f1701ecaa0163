/*
 * Launches a coroutine in the activity's lifecycle scope that collects the initial app screen each
 * time the activity reaches STARTED. Collection is cancelled whenever the activity drops below
 * STARTED.
 */
package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belmenix.app.ui.activities.MainActivity
import kotlinx.coroutines.launch

internal fun MainActivity.startDelayedInitialAppScreenDataObserver(isOnResume: Boolean) =
    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { collectInitialAppScreen(isOnResume) }
    }
