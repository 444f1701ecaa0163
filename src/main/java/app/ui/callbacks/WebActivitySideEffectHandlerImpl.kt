/*
 * Carries out navigation side effects for the web view activity: web routes are navigated in its
 * NavHostController, log-in and URIs go through the clear-top deep link handler, and other events
 * start activities, open settings or a URL, show a snackbar, or pop the back stack and finish the
 * activity only when nothing was popped. Unsupported events are only logged. Whatever branch runs,
 * the command's finishEvent is dispatched to the event handler afterwards.
 */
package app.ui.callbacks

import android.content.Intent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.core.net.toUri
import androidx.navigation.NavHostController
import app.deeplink.ClearTopDeeplinkHandler
import app.events.EventHandler
import app.logging.Logger
import app.main.nav.SideEffectHandler
import app.nav.AppRoute
import app.nav.popAndRestoreState
import app.snackbar.show
import app.ui.effects.NavEvent
import app.util.Screen
import app.util.SettingsIntents
import app.util.startActivityWithExtras
import com.belmenix.app.ui.activities.WebViewActivity
import deeplink.DeepLink
import deeplink.DestinationRoute
import deeplink.toUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WebActivitySideEffectHandlerImpl(
    private val activity: WebViewActivity,
    private val navController: NavHostController,
    private val deeplinkProvider: ClearTopDeeplinkHandler,
    private val snackBarHostState: SnackbarHostState,
    private val coroutineScope: CoroutineScope
) : SideEffectHandler {

    override fun handleCommand(command: NavEvent, eventHandler: EventHandler) {
        when (command) {
            is NavEvent.RouteNavigation -> when (val route = command.route) {
                is AppRoute.Web,
                is AppRoute.WebSecondary -> navController.popAndRestoreState(
                    route,
                    command.param,
                    command.popInstructions,
                    command.clearStateInstructions
                )
                // Log-in is a main screen route: it opens there through the app's login link.
                is AppRoute.Login -> deeplinkProvider.handle(activity, DeepLink.Single(DestinationRoute.Login).toUri())
                else -> Unit
            }
            is NavEvent.StartActivity -> {
                // Nothing is started when activityClass is null, though finishEvent is still
                // dispatched.
                command.activityClass?.let { startActivityWithExtras(activity, it, command.args) }
            }

            is NavEvent.Dismiss -> {
                // settingsAction is fixed to Screen.Settings, so this branch starts the
                // android.settings.SETTINGS action.
                val settingsAction: Screen = Screen.Settings
                val action = when (settingsAction) {
                    Screen.ViewScreen -> "android.intent.action.VIEW"
                    Screen.Settings -> "android.settings.SETTINGS"
                }
                activity.startActivity(Intent(action))
            }

            is NavEvent.OpenUrl -> SettingsIntents.openAction(
                activity,
                Screen.ViewScreen,
                command.url.toUri()
            )

            is NavEvent.ShowSnackBar -> coroutineScope.launch {
                // The snackbar runs in the given coroutine scope, so finishEvent below is
                // dispatched without waiting for it; both results lead to no further action.
                when (show(
                    snackBarHostState,
                    command.text,
                    command.style
                )) {
                    SnackbarResult.Dismissed, SnackbarResult.ActionPerformed -> {}
                }
            }

            is NavEvent.OpenUri -> deeplinkProvider.handle(activity, command.uri)

            is NavEvent.Finish -> if (!navController.popBackStack()) activity.finish()

            else -> Logger.instance.log("SideEffect not supported in WebViewActivity: $command")
        }
        eventHandler.dispatch(command.finishEvent)
    }

    /** The callers' name for [handleCommand]. */
    fun handle(command: NavEvent, eventHandler: EventHandler) = handleCommand(command, eventHandler)
}

/** The web activity's side-effect handler, as its callers name it. */
typealias WebActivitySideEffectHandler = WebActivitySideEffectHandlerImpl
