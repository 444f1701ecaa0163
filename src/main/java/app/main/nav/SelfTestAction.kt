/*
 * Builds a web-screen parameter for the self-test page under the current base URL and hands it to
 * the side-effect handler as route navigation, with no follow-up events.
 */
package app.main.nav

import androidx.compose.runtime.State
import app.events.NoOpEventHandler
import app.nav.AppRoute
import app.nav.InquiryOrigin
import app.viewmodels.MainViewModel.MainScreenState as MainState
import app.ui.effects.NavEvent
import app.urls.resolveUrl as joinUrl
import com.belmenix.app.nav.params.concrete.createWebScreenParam

/**
 * Opens the player self-test web page (`/account/playerprotectionpage#selftest`) via [handler].
 */
class SelfTestAction(
    private val handler: SideEffectHandlerImpl,
    private val baseUrlHolder: State<MainState>,
) : () -> Unit {
    override fun invoke() {
        // The base URL is read from the State at each invoke, so a base URL that changes after
        // construction is picked up on the next call.
        val param = createWebScreenParam(
            absoluteUrl = baseUrlHolder.value.baseUrlParams.baseUrl.joinUrl("/account/playerprotectionpage#selftest"),
            screenNameSuffix = InquiryOrigin.SELF_TEST,
        )
        handler.handleCommand(NavEvent.RouteNavigation(AppRoute.Web, param), NoOpEventHandler)
    }
}
