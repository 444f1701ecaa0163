/*
 * Declares the web view activity's navigation graph when invoked on a NavGraphBuilder, adding
 * three composable destinations. The WebActivity route gets the activity's params state, the
 * activity, the nav controller and the top bar callback, while Web and WebSecondary declare their
 * route arguments and get only the back stack entry and the handler. The same handler instance
 * serves all three; its route navigation is what moves between Web and WebSecondary.
 */
package app.ui.callbacks

import androidx.compose.runtime.State
import topbar.TopBarEvent
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.nav.AppRoute
import com.belmenix.app.ui.activities.WebViewActivity
import com.belmenix.app.ui.activities.WebViewRouteContent
import com.belmenix.app.ui.activities.WebViewScreenContent
import com.belmenix.app.ui.activities.WebViewSecondaryScreenContent
import com.belmenix.app.ui.activities.WebViewActivity.WebActivityParam

class WebNavGraphBuilder(
    private val paramsState: State<WebActivityParam>,
    private val activity: WebViewActivity,
    private val navController: NavHostController,
    private val handler: WebActivitySideEffectHandler,
    private val onTopBarEvent: (TopBarEvent.Update) -> Unit
) : (NavGraphBuilder) -> Unit {

    override operator fun invoke(input: NavGraphBuilder) {

        input.composable(route = AppRoute.WebActivity.route) {
            WebViewRouteContent(paramsState, it, activity, navController, handler, onTopBarEvent)
        }

        input.composable(
            route = AppRoute.Web.route,
            arguments = AppRoute.Web.args
        ) {
            WebViewScreenContent(it, handler)
        }

        input.composable(
            route = AppRoute.WebSecondary.route,
            arguments = AppRoute.WebSecondary.args
        ) {
            WebViewSecondaryScreenContent(it, handler)
        }
    }
}
