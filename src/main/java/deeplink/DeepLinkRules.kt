package deeplink

/**
 * Rules on parsed deep-link routes that do not depend on the session.
 */
object DeepLinkRules {
    /**
     * A route that is not worth keeping for after the log-in: the log-in and register screens,
     * which are dropped once the user is signed in (see app.deeplink2.AuthRequirements).
     */
    fun isSkippable(route: DestinationRoute): Boolean =
        route is DestinationRoute.Login || route is DestinationRoute.Register
}
