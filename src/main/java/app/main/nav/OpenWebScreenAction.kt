package app.main.nav

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.nav.AppRoute
import app.nav.InquiryOrigin
import app.nav.popAndRestoreState
import app.state.MainState
import app.util.joinUrl
import com.belmenix.app.nav.params.concrete.createWebScreenParam

/**
 * Navigates via [popAndRestoreState] to the web screen for a relative URL, resolved against the
 * base URL held in [baseUrlHolder].
 */
class OpenWebScreenAction(
    private val navController: NavHostController,
    private val baseUrlHolder: State<MainState>,
) : (String) -> Unit {
    /**
     * baseUrlHolder is read on each call, so the URL uses the current MainState's base URL.
     */
    override fun invoke(relativeUrl: String) {
        val route = AppRoute.Web
        val param = createWebScreenParam(
            url = baseUrlHolder.value.baseUrl.joinUrl(relativeUrl),
            isModal = true,
            origin = InquiryOrigin.SPECIAL_EVENT,
        )
        // No pop or clear-state instructions are passed here, so popAndRestoreState uses its
        // defaults.
        navController.popAndRestoreState(route, param)
    }
}
