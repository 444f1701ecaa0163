package app.main.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import app.nav.asNavRoute
import app.ui.callbacks.WebNavigator

/**
 * Reports the screen of [entry], its route with its arguments, to [tracker] (the activity's screen
 * tracking: the bottom-bar selection and screen_visit) each time the screen enters composition.
 */
@Composable
internal fun TrackScreen(tracker: WebNavigator, entry: NavBackStackEntry) {
    LaunchedEffect(entry.id) {
        tracker.trackScreen(entry.destination.asNavRoute(), entry.arguments)
    }
}
