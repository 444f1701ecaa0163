/*
 * Sorts each matched deep-link route into one of three sign-in rules that DeepLinkMapper applies
 * before navigating.
 */
package app.deeplink2

import deeplink.DestinationRoute

internal object AuthRequirements {
    /**
     * This when has no else branch, so each Match route must be listed here. Login and Register
     * resolve only for signed-out users.
     */
    fun authRequirement(route: DestinationRoute.Match): AuthRequirement = when (route) {
        is DestinationRoute.Event, is DestinationRoute.LiveEvent, is DestinationRoute.League,
        is DestinationRoute.Web, is DestinationRoute.LanguageSelection, is DestinationRoute.WebView,
        is DestinationRoute.Promotion,
        -> AuthRequirement.None

        is DestinationRoute.Game, is DestinationRoute.Settings, is DestinationRoute.Payin,
        is DestinationRoute.Payout, is DestinationRoute.Crif, is DestinationRoute.Mailbox,
        is DestinationRoute.AccountTransaction,
        -> AuthRequirement.AuthenticationRequired

        is DestinationRoute.Login, is DestinationRoute.Register -> AuthRequirement.IgnoredIfAuthenticated
    }

}
