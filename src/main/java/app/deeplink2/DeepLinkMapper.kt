/*
 * Turns parsed deep links into navigation resolutions. Match routes go through resolveTarget,
 * which builds screen destinations and URLs from the base URL and the current language code. They
 * then go through applyAuthGate, which uses AuthRequirements and the session's auth flag to pass
 * the result on, park the link as pending, send the user to login, or drop it. Tab routes map
 * straight to tab destinations through toRouteType, with no sign-in check.
 */
package app.deeplink2

import android.net.Uri
import app.models.interfaces.LanguageSource
import app.models.interfaces.SessionModel
import app.viewmodels.languageCode
import app.nav.InquiryOrigin
import app.navigation.Destination
import app.navigation.DeeplinkResolution
import okhttp3.HttpUrl
import deeplink.DeepLink
import deeplink.DeepLinkRules
import deeplink.DestinationRoute
import kotlinx.collections.immutable.toImmutableList

internal class DeepLinkMapper(
    private val baseUrl: HttpUrl,
    private val culture: LanguageSource,
    session: SessionModel,
) : DeepLinkResolver {
    /**
     * The flag is read on each gated resolve, so the sign-in state is taken at resolve time rather
     * than at construction.
     */
    private val authStateFlag = AuthStateFlag(session)

    /**
     * Sport routes skip the auth gate. A Double link is gated by the requirement of its second
     * route.
     */
    override fun resolve(deepLink: DeepLink): DeeplinkResolution? = when (deepLink) {
        is DeepLink.Single -> when (val route = deepLink.route) {
            is DestinationRoute.Sport -> DeeplinkResolution.Destination(route.toRouteType())
            is DestinationRoute.Match -> {
                // With no tab, a Promotion route yields null here, so a single promotion link
                // resolves to null as a whole.
                val destination = route.resolveTarget(tab = null) ?: return null
                applyAuthGate(
                    DeeplinkResolution.Destination(destination),
                    deepLink,
                    AuthRequirements.authRequirement(route),
                )
            }
        }

        is DeepLink.Double -> {
            val tab = deepLink.first.toRouteType()
            // A null target (a Promotion opened from the promotions or virtuals tab) falls through
            // the elvis. So does a null from the auth gate (Login or Register while signed in). In
            // both cases the link still opens its tab.
            deepLink.second.resolveTarget(tab)
                ?.let { screen ->
                    applyAuthGate(
                        DeeplinkResolution.Chain(tab, screen),
                        deepLink,
                        AuthRequirements.authRequirement(deepLink.second),
                    )
                }
                ?: DeeplinkResolution.Destination(tab)
        }
    }

    /**
     * Only Promotion can return null, and the tab matters only for Promotion. For League, ids [7]
     * gives a single league, while zero or several ids give a multi-league list.
     */
    private fun DestinationRoute.Match.resolveTarget(
        tab: Destination.TabDestination?,
    ): Destination.ScreenDestination? = when (this) {
        is DestinationRoute.Event -> Destination.EventDestination(
            url = buildUri("/${culture.languageCode}/bettingoffer/eventoffer/$id"),
        )

        is DestinationRoute.LiveEvent -> Destination.LiveEventDestination(
            url = buildUri("/${culture.languageCode}/live/event/$id"),
        )

        is DestinationRoute.League -> ids.singleOrNull()
            ?.let { Destination.LeagueDestination(leagueId = it) }
            ?: Destination.MultiLeagueDestination(ids.toImmutableList())

        is DestinationRoute.Web -> webRoute(url, showBottomBar = true, origin = InquiryOrigin.FROM_DEEPLINK)

        is DestinationRoute.Game -> Destination.GameDestination(url = buildUri(withCulture(url)))

        is DestinationRoute.Settings -> Destination.SettingsDestination
        is DestinationRoute.Payin -> webRoute("payin", showBottomBar = false, origin = InquiryOrigin.PAYIN)
        is DestinationRoute.Payout -> webRoute("payout", showBottomBar = false, origin = InquiryOrigin.PAYOUT)
        is DestinationRoute.Crif -> webRoute(
            "landingpages/crifbuergelverification",
            showBottomBar = false,
            origin = InquiryOrigin.CRIF,
        )

        is DestinationRoute.Mailbox -> Destination.MailboxDestination
        is DestinationRoute.LanguageSelection -> Destination.LanguageSelectionDestination
        is DestinationRoute.AccountTransaction -> Destination.AccountTransactionsDestination
        is DestinationRoute.WebView -> Destination.WebActivityDestination(url = buildUri(pathAndQuery))
        is DestinationRoute.Login -> Destination.LoginDestination
        is DestinationRoute.Register -> Destination.RegisterDestination(
            url = buildUri("/register?opertBannerName=$bn"),
        )

        is DestinationRoute.Promotion -> promotionSegment(tab)?.let { path ->
            webRoute(
                "content/$path/promotions/" + name,
                showBottomBar = true,
                origin = InquiryOrigin.PROMOTION
            )
        }
    }

    /**
     * With language code "de", the path "payin" becomes the base URL plus "de/payin".
     */
    private fun webRoute(
        path: String,
        showBottomBar: Boolean,
        origin: InquiryOrigin,
    ): Destination.WebScreenDestination = Destination.WebScreenDestination(
        url = buildUri(withCulture(path)),
        showBottomBar = showBottomBar,
        screenNameSuffix = origin,
    )

    // Promotions live under the content section of the tab they were opened from.
    private fun promotionSegment(tab: Destination.TabDestination?): String? = when (tab) {
        is Destination.HomeDestination, is Destination.LiveDestination,
        is Destination.BetsDestination, is Destination.MyBetsDestination -> "sportsbook"
        is Destination.CasinoDestination, is Destination.LiveCasinoDestination -> "casino"
        is Destination.PromotionsDestination, is Destination.VirtualsDestination,
        null -> null
    }

    // Links that need a login are kept as pending until the user has signed in.
    private fun applyAuthGate(
        resolution: DeeplinkResolution,
        deepLink: DeepLink,
        requirement: AuthRequirement,
    ): DeeplinkResolution? = when (requirement) {
        AuthRequirement.None -> resolution
        AuthRequirement.AuthenticationRequired -> when {
            // Signed in: the gated result passes through unchanged.
            authStateFlag.getAsBoolean() -> resolution
            else -> {
                // Signed out: the link is kept to replay after login. A Double whose second route
                // is skippable is cut down to its tab alone, while a skippable Single keeps
                // nothing.
                val stored = when (deepLink) {
                    is DeepLink.Single -> deepLink.takeUnless { DeepLinkRules.isSkippable(it.route) }
                    is DeepLink.Double -> when {
                        DeepLinkRules.isSkippable(deepLink.second) -> DeepLink.Single(deepLink.first)
                        else -> deepLink
                    }
                }
                // Only a skippable Single stores nothing and falls back to the login screen. A
                // Double always becomes Pending.
                stored?.let { DeeplinkResolution.Pending(it) }
                    ?: DeeplinkResolution.Destination(Destination.LoginDestination)
            }
        }
        AuthRequirement.IgnoredIfAuthenticated -> when {
            // Signed in: Login and Register resolve to null and are dropped.
            authStateFlag.getAsBoolean() -> null
            else -> resolution
        }
    }

    private fun buildUri(path: String): Uri = Uri.parse("$baseUrl${path.trimStart('/')}")

    /**
     * Leading slashes on the path are dropped so that no double slash follows the language code.
     */
    private fun withCulture(path: String): String = "${culture.languageCode}/${path.trimStart('/')}"

    companion object {
        /**
         * Tab routes map one to one, and only Bets carries data, its sportId, into the
         * destination.
         */
        private fun DestinationRoute.Sport.toRouteType(): Destination.TabDestination = when (this) {
            is DestinationRoute.Home -> Destination.HomeDestination
            is DestinationRoute.Live -> Destination.LiveDestination
            is DestinationRoute.Bets -> Destination.BetsDestination(sportId)
            is DestinationRoute.MyBets -> Destination.MyBetsDestination
            is DestinationRoute.Casino -> Destination.CasinoDestination
            is DestinationRoute.LiveCasino -> Destination.LiveCasinoDestination
            is DestinationRoute.Virtuals -> Destination.VirtualsDestination
            is DestinationRoute.Promotions -> Destination.PromotionsDestination
        }
    }
}
