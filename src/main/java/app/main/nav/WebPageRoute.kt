package app.main.nav

import app.ui.callbacks.WebNavigator
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.viewmodels.WebViewModel
import com.belmenix.app.nav.params.concrete.WebScreenParam
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * A web page of the main graph that is opened with a [WebScreenParam] (registered under the
 * route's paramRoute, so the parameter is the entry's "param"): that page, shown by its own
 * [WebViewModel]; navigation goes to [navCallback].
 */
internal class WebPageRoute(private val navCallback: SideEffectHandlerImpl, private val tracker: WebNavigator) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        TrackScreen(tracker, entry)
        val param = remember(entry.id) {
            entry.getNavParams<WebScreenParam>() ?: error("This Destination must contain RouteParam")
        }
        val viewModel = koinViewModel<WebViewModel>(parameters = { parametersOf(param.isRootNavigation, param) })
        val state by viewModel.state.collectAsStateWithLifecycle()
        RootWebPage(state, viewModel, navCallback)
    }
}
