/*
 * Maps resolved deep-link destinations to app navigation and filters server-provided go links. The
 * companion navigate sends tab and screen destinations through a navigateTo callback supplied by
 * DeeplinkHandler, as a route, an optional parameter and a default-route flag. It starts a
 * separate web-view activity for game, web-activity and register destinations instead. handle
 * checks a go link's native URL with the same parser DeeplinkHandler uses and, when it parses,
 * emits it as a navigation event so the link re-enters the deep-link path.
 */
package app.deeplink

import android.content.Context
import android.net.Uri
import app.ui.effects.NavEvent
import com.belmenix.app.entities.dto.GoDeeplinkDto
import deeplink.parseDeepLink
import app.deeplink2.DeepLinkResolver
import app.navigation.Destination
import app.nav.AppRoute
import app.nav.InquiryOrigin
import app.util.ActivityLauncher
import app.util.PlatformSet
import com.belmenix.app.entities.domain.base.navParamBundleOf
import com.belmenix.app.nav.params.RouteParam
import com.belmenix.app.nav.params.concrete.BetsScreenParams
import com.belmenix.app.nav.params.concrete.LeagueScreenParams
import com.belmenix.app.nav.params.concrete.MultiLeagueScreenParams
import com.belmenix.app.nav.params.concrete.createWebScreenParam
import com.belmenix.app.ui.activities.GameWebViewActivity
import com.belmenix.app.ui.activities.WebViewActivity

/**
 * DeeplinkHandler calls resolve through this property; nothing in this class reads it.
 */
class DeeplinkNavigator(
    val deeplinkReifier: DeepLinkResolver,
) {

    /**
     * Handles a "go" deep link answered by the server (WebStateHolder's ResolveGoDeeplink): when
     * it names an app link (`belmenix://...`) that the parser accepts, the link is handed to the
     * deep-link handler as NavEvent.OpenUri and true is returned. Otherwise false, and the caller
     * loads the web URL instead.
     */
    fun handle(goDeeplink: GoDeeplinkDto, triggerSideEffect: (NavEvent) -> Unit): Boolean {
        // A null or empty native URL returns false before any parsing; any other string goes
        // through Uri.parse.
        val uri = goDeeplink.nativeAppUrl?.takeIf { it.isNotEmpty() }?.let(Uri::parse) ?: return false
        // Only links the deep-link parser accepts are emitted, so the OpenUri event carries a URI
        // that DeeplinkHandler.handle can parse with the same function.
        if (parseDeepLink(uri) == null) return false
        triggerSideEffect(NavEvent.OpenUri(uri))
        return true
    }

    /**
     * Lives in the companion so DeeplinkHandler can call it without an instance, passing its own
     * navigateTo.
     */
    companion object {

        // Routes in-app destinations through navigateTo; web and game pages start their own activity.
        fun navigate(
            context: Context,
            navigateTo: (AppRoute, RouteParam?, Boolean) -> Unit,
            destination: Destination,
        ) {
            // Every branch except the three activity launches goes through navigateTo, and only
            // BetsDestination asks for the default route. For example, sport id 5 becomes Sports
            // with BetsScreenParams(true, 5) and the flag true. The activity launches pass no
            // deep-link URI, PlatformSet.DEFAULT and an empty title. Games open full screen with
            // origin GAME, while web-activity and register links open non-fullscreen with origins
            // FROM_DEEPLINK and REGISTER.
            when (destination) {

                is Destination.HomeDestination -> navigateTo(AppRoute.Home, null, false)

                is Destination.LiveDestination -> navigateTo(AppRoute.Live, null, false)

                is Destination.BetsDestination -> navigateTo(AppRoute.Sports, BetsScreenParams(true, destination.sportId), true)

                is Destination.MyBetsDestination -> navigateTo(AppRoute.MyBets, null, false)

                is Destination.GamesDestination -> navigateTo(destination.tab, null, false)

                is Destination.WebScreenDestination -> navigateTo(
                    if (destination.showBottomBar) AppRoute.Web else AppRoute.Web,
                    createWebScreenParam(
                        absoluteUrl = destination.url.toString(),
                        screenNameSuffix = destination.screenNameSuffix,
                    ),
                    false,
                )

                is Destination.EventDestination -> {
                    // Sports is navigated to first so the pre-match event page opens over that
                    // tab; neither call asks for the default route.
                    navigateTo(AppRoute.Sports, null, false)
                    navigateTo(
                        AppRoute.Web,
                        createWebScreenParam(
                            absoluteUrl = destination.url.toString(),
                            screenNameSuffix = InquiryOrigin.PREMATCH_EVENT_DETAIL,
                        ),
                        false,
                    )
                }

                is Destination.LiveEventDestination -> {
                    // Unlike pre-match events, live events open only the web page, with no tab
                    // navigated to beneath it.
                    navigateTo(
                        AppRoute.Web,
                        createWebScreenParam(
                            absoluteUrl = destination.url.toString(),
                            screenNameSuffix = InquiryOrigin.LIVE_EVENT_DETAIL,
                        ),
                        false,
                    )
                }

                is Destination.LeagueDestination -> navigateTo(
                    AppRoute.League,
                    LeagueScreenParams(destination.leagueId),
                    false,
                )

                is Destination.MultiLeagueDestination -> navigateTo(
                    AppRoute.MultiLeague,
                    MultiLeagueScreenParams(destination.ids),
                    false,
                )

                is Destination.GameDestination -> ActivityLauncher.startActivity(
                    context = context,
                    cls = GameWebViewActivity::class.java,
                    deepLinkUri = null,
                    args = navParamBundleOf(
                        param = WebViewActivity.create(
                            absoluteUrl = destination.url.toString(),
                            isFullscreen = true,
                            title = "",
                            inquiryOrigin = InquiryOrigin.GAME,
                        ),
                    ),
                    unmountedPlatforms = PlatformSet.DEFAULT,
                )

                is Destination.SettingsDestination -> navigateTo(AppRoute.Settings, null, false)

                is Destination.MailboxDestination -> navigateTo(AppRoute.Messages, null, false)

                is Destination.LanguageSelectionDestination -> navigateTo(AppRoute.LanguageSelection, null, false)

                is Destination.AccountTransactionsDestination -> navigateTo(AppRoute.Transactions, null, false)

                is Destination.WebActivityDestination -> ActivityLauncher.startActivity(
                    context = context,
                    cls = WebViewActivity::class.java,
                    deepLinkUri = null,
                    args = navParamBundleOf(
                        param = WebViewActivity.create(
                            absoluteUrl = destination.url.toString(),
                            isFullscreen = false,
                            title = "",
                            inquiryOrigin = InquiryOrigin.FROM_DEEPLINK,
                        ),
                    ),
                    unmountedPlatforms = PlatformSet.DEFAULT,
                )

                is Destination.LoginDestination -> navigateTo(AppRoute.Login, null, false)

                is Destination.RegisterDestination -> ActivityLauncher.startActivity(
                    context = context,
                    cls = WebViewActivity::class.java,
                    deepLinkUri = null,
                    args = navParamBundleOf(
                        param = WebViewActivity.create(
                            absoluteUrl = destination.url.toString(),
                            isFullscreen = false,
                            title = "",
                            inquiryOrigin = InquiryOrigin.REGISTER,
                        ),
                    ),
                    unmountedPlatforms = PlatformSet.DEFAULT,
                )

            }
        }
    }
}
