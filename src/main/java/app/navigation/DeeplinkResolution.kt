package app.navigation

import deeplink.DeepLink

/**
 * What a parsed deep link resolves to for the current session: one destination, a tab followed by
 * a screen inside it, or a link kept until the user has logged in.
 */
sealed class DeeplinkResolution {
    data class Destination(val destination: app.navigation.Destination) : DeeplinkResolution()

    data class Chain(
        val first: app.navigation.Destination.TabDestination,
        val second: app.navigation.Destination.ScreenDestination,
    ) : DeeplinkResolution()

    /**
     * [deepLink] needs a logged-in session; it is handed to the login screen to be opened after.
     */
    data class Pending(val deepLink: DeepLink) : DeeplinkResolution()
}
