package app.tracking

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.core.os.bundleOf
import androidx.navigation.NavDestination
import app.models.interfaces.AnalyticsTracker
import app.nav.AppRoute
import app.nav.asNavRoute
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Reports each screen of the main graph to analytics as a screen view, while tracking is started
 * ([start] on resume, [stop] on pause): a screen reached while stopped is not reported, and the
 * current screen is reported again when tracking starts again.
 */
class DestinationTracker(
    private val scope: CoroutineScope,
    private val analyticsTracker: AnalyticsTracker,
) {
    private val started = MutableStateFlow(false)

    fun start() {
        started.value = true
    }

    fun stop() {
        started.value = false
    }

    /**
     * The route of [destination], reported as a screen view on every change while started. The
     * reports run in the scope this tracker was made with.
     */
    fun trackDestination(destination: State<NavDestination?>): State<AppRoute?> {
        val route = derivedStateOf { destination.value?.asNavRoute() }
        scope.launch {
            combine(snapshotFlow { route.value }, started) { current, isStarted -> current.takeIf { isStarted } }
                .distinctUntilChanged()
                .filterNotNull()
                .collect { current ->
                    analyticsTracker.trackEvent(
                        bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to current.trackingScreen),
                        FirebaseAnalytics.Event.SCREEN_VIEW,
                    )
                }
        }
        return route
    }
}
