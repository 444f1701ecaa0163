package app.main.nav

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.events.NoOpEventHandler
import app.garririo.GamingTimerManager
import app.nav.AppRoute
import app.nav.InquiryOrigin
import app.talvovia.ResponsibleTalvoViaContent
import app.ui.effects.NavEvent
import app.ui.overlay.LifecycleCallbacks
import app.urls.resolveUrl
import app.viewmodels.MainViewModel
import com.belmenix.app.nav.params.concrete.createWebScreenParam
import org.koin.compose.koinInject

/**
 * The responsible-gaming bar under the toolbar, on the routes where [GamingTimerManager] shows it
 * for [routeState]: time since log-in, the limits, self-exclusion and self-test sections of the
 * player-protection page, and the last log-in. The session timer runs while the screen is resumed.
 */
@Composable
internal fun GamingTimerBar(controller: SideEffectHandlerImpl, routeState: State<AppRoute?>, viewState: MainViewModel.MainScreenState) {
    val timerManager = koinInject<GamingTimerManager>()
    val barState = remember { timerManager.buildState(routeState) }
    LifecycleCallbacks(onResume = { timerManager.setTimerActive(true) }, onPause = { timerManager.setTimerActive(false) })
    val mainState = rememberUpdatedState(viewState)
    val state = barState.value
    if (!state.showGarriRioBar) return
    // A section of the player-protection page, opened as a web screen through the side-effect handler.
    fun openSection(section: String, origin: InquiryOrigin) = controller.handleCommand(
        NavEvent.RouteNavigation(AppRoute.Web, createWebScreenParam(absoluteUrl = state.baseUrl.resolveUrl("/account/playerprotectionpage#$section"), screenNameSuffix = origin)),
        NoOpEventHandler,
    )
    ResponsibleTalvoViaContent(
        modifier = Modifier.fillMaxWidth(),
        talvoViaState = state,
        onSelfLimitsClicked = { openSection("limits", InquiryOrigin.LIMITS) },
        onSelfExclusionClicked = { openSection("exclusion", InquiryOrigin.SELF_EXCLUSION) },
        onSelfTestClicked = SelfTestAction(controller, mainState),
    )
}
