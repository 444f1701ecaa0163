/*
 * Holds the main screen state and turns UI events into settings changes and analytics. Two local
 * flags, the language flow and the app-start handler's flow are combined into a MainScreenState,
 * which stateIn keeps hot from construction. dispatch handles tutorial dismissal, timeout refresh
 * and screen tracking, and throws UnsupportedEventException for any other event.
 */
package app.viewmodels

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.EventHandler
import app.events.ScreenEvent
import app.events.UiEvent
import app.events.UnsupportedEventException
import app.models.interfaces.AnalyticsTracker
import app.models.interfaces.AppStartHandler
import app.models.interfaces.IpCountryApi
import app.models.interfaces.SettingsModel
import app.nav.AppRoute
import app.network.ServiceInteractor.BaseUrlParams
import com.belmenix.app.entities.domain.InitialAppScreenData
import com.belmenix.app.entities.domain.base.SingleUseEvent
import com.belmenix.app.nav.params.RouteParam
import com.belmenix.app.nav.params.concrete.WebScreenParam
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import org.koin.core.component.KoinComponent

class MainViewModel(
    private val settingsModel: SettingsModel,
    private val analytics: AnalyticsTracker,
    private val baseUrlParams: BaseUrlParams,
    private val configSource: IpCountryApi,
    private val tutorialSource: AppStartHandler,
) : ViewModel(), KoinComponent, EventHandler {
    private val timeoutActive = MutableStateFlow(false)
    private val showTutorial = MutableStateFlow(settingsModel.isDebug)
    /**
     * The language value is discarded, yet each emission of it rebuilds the state, and the fourth
     * value is cast unchecked. Until combine first emits, the initial state shows no tutorial and
     * no event, whatever isDebug is.
     */
    val screenState = combine(
        timeoutActive,
        showTutorial,
        configSource.language,
        tutorialSource.stateFlow,
    ) { timeoutActive, tutorialActive, _, bottomBarMenuItems ->
        MainScreenState(
            timeoutActive,
            tutorialActive,
            baseUrlParams,
            @Suppress("UNCHECKED_CAST") (bottomBarMenuItems as SingleUseEvent<InitialAppScreenData>?),
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        MainScreenState(
            timeoutActive = false,
            showBottomBarTutorial = false,
            baseUrlParams = baseUrlParams,
            initialAppScreenDataEvent = null,
        )
    )
    override fun dispatch(event: ScreenEvent) {
        when (event) {
            is UiEvent.BottomBarTutorialDismissed -> {
                // Only a click on the dismiss button resets the settings model, but any dismissal
                // hides the tutorial.
                if (event.dismissButtonClicked) {
                    settingsModel.reset()
                }

                showTutorial.update { false }
            }

            is UiEvent.RequestTimeoutActiveStateUpdate -> timeoutActive.update { settingsModel.isReady }
            is UiEvent.TrackScreen -> {
                // Only the five bottom-bar routes get a name here, and that name is logged with a
                // null first argument. For example, AppRoute.Live logs bottom_live, while other
                // routes skip this call.
                val screenName = when (val route = event.route) {
                    is AppRoute.Home -> "bottom_home"
                    is AppRoute.Live -> "bottom_live"
                    is AppRoute.Sports -> "bottom_bets"
                    is AppRoute.Casino -> "bottom_casino"
                    is AppRoute.MyBets -> "bottom_my_bets"
                    else -> null
                }?.also {
                    analytics.logEvent(null, it)
                }

                // For Promotions, Help and Web routes that have arguments, the name is a prefix
                // joined by an underscore to the param's screenNameSuffix. The prefix is Web's
                // tracking screen for Web routes and Promotions' for the other two. In every other
                // case, including null arguments, the route's own trackingScreen is used.
                val name = when (val route = event.route) {
                    is AppRoute.Promotions,
                    is AppRoute.Help,
                    is AppRoute.Web -> {
                        event.args?.let {
                            // From Android 13 the typed getParcelable reads the value as a
                            // RouteParam, which is then cast to WebScreenParam. Older versions use
                            // the deprecated untyped call with a safe cast, so a param of another
                            // type becomes null there. A null param on either path stops with
                            // error().
                            val suffix = ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                it.getParcelable("param", RouteParam::class.java)
                            } else {
                                @Suppress("DEPRECATION")
                                it.getParcelable<Parcelable>("param") as? WebScreenParam
                            } ?: error("This Destination must contain RouteParam")
                                    ) as WebScreenParam).screenNameSuffix
                            val prefix = when (route) {
                                is AppRoute.Web -> AppRoute.Web.trackingScreen
                                else -> AppRoute.Promotions.trackingScreen
                            }
                            "${prefix}_$suffix"
                        } ?: route.trackingScreen
                    }

                    else -> route.trackingScreen
                }

                // Every tracked route, bottom-bar or not, also sends a screen_visit event whose
                // bundle holds the derived name under screen_name.
                analytics.trackEvent(
                    bundle = Bundle().apply {
                        putString("screen_name", name)
                    },
                    eventName = "screen_visit",
                )
            }

            else -> throw UnsupportedEventException(event)
        }
    }
    /**
     * The class has hand-written equals, hashCode and toString. The StateFlow from stateIn uses
     * equals to drop states equal to the current one, so a freshly built state matching the old
     * one is not emitted.
     */
    class MainScreenState(
        val timeoutActive: Boolean,
        val showBottomBarTutorial: Boolean,
        val baseUrlParams: BaseUrlParams,
        val initialAppScreenDataEvent: SingleUseEvent<InitialAppScreenData>?,
    ) {
        private val enableDebugMenu = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MainScreenState) return false
            if (timeoutActive != other.timeoutActive) return false
            if (showBottomBarTutorial != other.showBottomBarTutorial) return false
            if (baseUrlParams != other.baseUrlParams) return false
            if (enableDebugMenu != other.enableDebugMenu) return false
            if (initialAppScreenDataEvent != other.initialAppScreenDataEvent) return false

            return true
        }

        /**
         * Mixes the same five fields that equals compares, using the factor 31 and 0 for a null
         * event, so equal states hash alike.
         */
        override fun hashCode(): Int {
            var result = timeoutActive.hashCode()
            result = 31 * result + showBottomBarTutorial.hashCode()
            result = 31 * result + baseUrlParams.hashCode()
            result = 31 * result + enableDebugMenu.hashCode()
            result = 31 * result + (initialAppScreenDataEvent?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "MainScreenState(" +
                    "timeoutActive=$timeoutActive, " +
                    "showBottomBarTutorial=$showBottomBarTutorial, " +
                    "baseUrlParams=$baseUrlParams, " +
                    "enableDebugMenu=$enableDebugMenu, " +
                    "initialAppScreenDataEvent=$initialAppScreenDataEvent)"
        }
    }
}
