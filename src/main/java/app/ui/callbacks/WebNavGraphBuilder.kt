package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.nav.AppRoute
import com.belmenix.app.ui.activities.WebViewActivity
import com.belmenix.app.ui.activities.WebViewRouteContent
import com.belmenix.app.ui.activities.WebViewScreenContent
import com.belmenix.app.ui.activities.WebViewSecondaryScreenContent
import com.belmenix.app.ui.activities.WebViewActivity.WebActivityParam

/**
 * Builds the three web destinations and is passed as the NavHost graph builder lambda.
 */
class WebNavGraphBuilder(
    private val paramsState: MutableState<WebActivityParam>,
    private val activity: WebViewActivity,
    private val navController: NavHostController,
    private val handler: WebActivitySideEffectHandlerImpl,
    private val onStateChange: (Boolean) -> Unit
) : (NavGraphBuilder) -> Unit {

    override operator fun invoke(input: NavGraphBuilder) {

        // The activity route gets the params state and callbacks. The screen and secondary routes
        // declare typed arguments and need only the handler.
        input.composable(route = AppRoute.WebActivity.route) {
            WebViewRouteContent(paramsState, activity, navController, handler, onStateChange)
        }

        input.composable(
            route = AppRoute.Web.route,
            arguments = AppRoute.Web.args
        ) {
            WebViewScreenContent(handler)
        }

        input.composable(
            route = AppRoute.WebSecondary.route,
            arguments = AppRoute.WebSecondary.args
        ) {
            WebViewSecondaryScreenContent(handler)
        }
    }
}
