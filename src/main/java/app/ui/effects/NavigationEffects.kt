/*
 * Connects six screen callbacks to the current lifecycle owner through a NavStateObserver. Each
 * callback is wrapped in updated state before it is handed to the observer. The observer stays
 * registered for as long as the owner stays the same.
 */
package app.ui.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner

@Composable
fun bindNavigation(
    onRoute: () -> Unit = {}, onUri: () -> Unit = {}, onDialog: () -> Unit = {}, onUrl: () -> Unit = {},
    onMessage: () -> Unit = {}, onSnack: () -> Unit = {},
) {
    val lc = LocalLifecycleOwner.current

    val route = rememberUpdatedState(onRoute)
    val uri = rememberUpdatedState(onUri)
    val dialog = rememberUpdatedState(onDialog)
    val urlEv = rememberUpdatedState(onUrl)
    val msg = rememberUpdatedState(onMessage)
    val snack = rememberUpdatedState(onSnack)

    // The observer reads the latest callbacks through the states, so it is only re-registered when the owner changes.
    DisposableEffect(lc) {
        // The onMessage callback is passed in as onUiEvent, so it is the handler for every
        // UiEvent.
        val obs = NavStateObserver(
            onRouteNavigation = route,
            onUriNavigation = uri,
            onDialog = dialog,
            onUrlNavigation = urlEv,
            onUiEvent = msg,
            onShowSnackBar = snack,
        )
        lc.lifecycle.addObserver(obs)
        // When the owner changes, the old observer is removed before the new one is added, so two
        // observers never run side by side.
        onDispose { lc.lifecycle.removeObserver(obs) }
    }
}
