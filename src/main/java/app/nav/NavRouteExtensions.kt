package app.nav

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import app.logging.Logger
import com.belmenix.app.nav.params.RouteParam

/**
 * Returns true if [this] route is a top level route, false otherwise.
 */
fun AppRoute.isTopLevelRoute(): Boolean = this in arrayOf(
    AppRoute.Home,
    AppRoute.Sports,
    AppRoute.Live,
    AppRoute.Casino,
    AppRoute.LiveCasino,
    AppRoute.MyBets,
    AppRoute.Promotions,
    AppRoute.Account
)

/**
 * Logs the routes of the current back stack whenever it changes.
 */
@SuppressLint("RestrictedApi")
@Composable
fun NavController.logBackStack() {
    val backStack by currentBackStack.collectAsState()
    // Keyed on the list, so it logs again on every change; an equal list does not relaunch it.
    LaunchedEffect(backStack) {
        Logger.w("Nav Back Stack: ${backStack.map { it.destination.route }}")
    }
}

/**
 * Directly navigates to the [AppRoute] given, building its route string from the given [param].
 */
fun NavController.navigateToRoute(
    route: AppRoute,
    param: RouteParam?,
    options: NavOptions? = null
) {
    navigate(route.buildRoute(param), options)
}

/**
 * Pops each of the [popInstructions] without saving state, then clears the saved back stack of
 * each of the [clearStateInstructions], and lastly navigates to [route] with the given [param].
 * A top level [route] is reached by popping up to the start destination of the graph, saving and
 * restoring state and launching it as single top.
 *
 * @param route The [AppRoute] destination to navigate to. This is the last operation to
 * occur.
 * @param param The parameter used to build the route string of [route].
 * @param popInstructions The list of [NavPopData], each an [AppRoute] and an inclusive flag, that
 * will be popped without state saving.
 * @param clearStateInstructions The list of [AppRoute] routes whose saved back stack state will be
 * cleared.
 */
fun NavController.popAndRestoreState(
    route: AppRoute,
    param: RouteParam?,
    popInstructions: List<NavPopData>,
    clearStateInstructions: List<AppRoute>
) {
    // Runs in list order. Inside the lambda, route is the pop target and shadows the destination
    // parameter. A route absent from the stack pops nothing.
    popInstructions.forEach { (route, inclusive) -> popBackStack(route.route, inclusive, saveState = false) }

    clearStateInstructions.forEach {
        // Discards state saved earlier, for example by the top level branch below, so the next
        // visit starts fresh.
        clearBackStack(it.route)
    }

    // Top level routes act as tabs: each keeps its own stack, restored when it is selected again.
    if (route.isTopLevelRoute()) {
        navigateToRoute(
            route,
            param,
            navOptions {
                // Saving on pop keeps the stack of the tab being left, so restoreState can bring
                // it back later.
                popUpTo(graph.findStartDestination().id) {
                    saveState = true
                }
                restoreState = true
                // Prevents a second copy when the target is already on top.
                launchSingleTop = true
            }
        )
    } else {
        // Other routes are pushed onto the current stack with default options.
        navigateToRoute(route, param)
    }
}

/**
 * Calls [popAndRestoreState] with the given [popInstructions] and no routes to clear.
 *
 * @param route The [AppRoute] destination to navigate to.
 * @param param The parameter used to build the route string of [route].
 * @param popInstructions The list of [NavPopData] that will be popped without state saving.
 */
fun NavController.popAndRestoreStateDefaults(
    route: AppRoute,
    param: RouteParam? = null,
    popInstructions: List<NavPopData> = emptyList()
) = popAndRestoreState(route, param, popInstructions, emptyList())

/**
 * Converts a given [NavDestination] passed in to an [AppRoute], given its route string.
 *
 * @throws IllegalArgumentException if the [NavDestination] has no route.
 */
fun NavDestination.asNavRoute(): AppRoute =
    (route?.takeIf(String::isNotEmpty)?.let { AppRoute.fromRoute(it) })
        ?: throw IllegalArgumentException("Could not convert Destination to NavRoute")
