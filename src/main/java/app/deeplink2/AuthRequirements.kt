package app.deeplink2

import deeplink.DestinationRoute

/**
 * Classifies each screen route as open to all, needing a signed-in user, or dropped when signed
 * in. The when has no else, so every new route must be listed here to compile.
 */
internal object AuthRequirements {
    fun authRequirement(route: DestinationRoute.ScreenRoute): AuthRequirement = when (route) {
        is DestinationRoute.PreMatchEvent, is DestinationRoute.LiveEvent, is DestinationRoute.League,
        is DestinationRoute.WebPage, is DestinationRoute.LanguageSelection, is DestinationRoute.WebActivity,
        is DestinationRoute.PromotionDetail,
        -> AuthRequirement.None

        is DestinationRoute.Game, is DestinationRoute.Settings, is DestinationRoute.Payin,
        is DestinationRoute.Payout, is DestinationRoute.CrifVerification, is DestinationRoute.Mailbox,
        is DestinationRoute.AccountTransactions,
        -> AuthRequirement.AuthenticationRequired

        is DestinationRoute.Login, is DestinationRoute.Register -> AuthRequirement.IgnoredIfAuthenticated
    }

}
