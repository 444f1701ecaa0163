package app.main.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import app.nav.asNavRoute
import app.ui.callbacks.WebNavigator

/**
 * Reports the screen of [entry], its route with the arguments that carry its parameter, to
 * [tracker] (the activity's screen tracking: the bottom-bar selection and screen_visit) each time
 * the screen enters composition.
 */
@Composable
internal fun TrackScreen(tracker: WebNavigator, entry: NavBackStackEntry) {
    LaunchedEffect(entry.id) {
        // A screen without a route parameter goes without arguments: MainViewModel names it by its
        // route.
        tracker.trackScreen(entry.destination.asNavRoute(), entry.arguments?.takeIf { it.containsKey("param") })
    }
}
