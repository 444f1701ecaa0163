/*
 * Converts between deep link URIs and typed routes in both directions. parseDeepLink accepts the
 * belmenix or sportsapp scheme. It reads the host as the main destination and an optional single
 * path segment as a sub destination, resolves each through destinationFromName using the shared
 * query parameters, and wraps the result in DeepLink.Single or DeepLink.Double. toDestination maps
 * a route back to its DestinationType and parameter map, and toUri assembles those into a belmenix
 * URI, so the two mappings must stay in step for links to round-trip.
 */
package deeplink

import android.net.Uri
import com.belmenix.app.entities.domain.SportId

/**
 * Returns null for a foreign scheme, for more than one path segment, or for an unknown main
 * destination or one missing a required parameter. It also returns null for two routes of the same
 * kind, or for a sub destination under a main route that is not a Sport route.
 */
fun parseDeepLink(uri: Uri): DeepLink? {
    if (uri.scheme != "belmenix" && uri.scheme != "sportsapp") return null
    val mainDestinationName = uri.host.orEmpty()
    val subDestinationName: String? = when (uri.pathSegments.size) {
        0 -> null
        1 -> uri.pathSegments.single()
        else -> return null
    }
    fun destinationFromDestinationName(destinationName: String): DestinationRoute? {
        // Each name comes from queryParameterNames, so the lookup finds a value; for a repeated
        // name only its first decoded value is kept.
        val parametersWithQueryName = uri.queryParameterNames
            .associateWith { queryName -> uri.getQueryParameter(queryName)!! }
        val parametersMap = parametersWithQueryName.mapNotNull { (queryName, value) ->
            val key = ParameterKey.all.firstOrNull { it.queryName == queryName } ?: return@mapNotNull null
            key to value
        }.toMap()
        return destinationFromName(parametersMap, destinationName)
    }

    // Main and sub destinations are built from the same parameter map, so a key such as id is seen
    // by both.
    val main = destinationFromDestinationName(mainDestinationName) ?: return null
    if (subDestinationName == null) return DeepLink.Single(main)
    when (main) {
        is DestinationRoute.Sport -> {
            // An unresolvable sub destination falls back to a single link to the main route
            // instead of rejecting the whole link.
            val sub = destinationFromDestinationName(subDestinationName) ?: return DeepLink.Single(main)
            // Two routes of the same kind, such as two Sport routes, reject the link.
            if (main::class == sub::class) return null
            return when (sub) {
                is DestinationRoute.Sport,
                null -> return DeepLink.Single(main)
                is DestinationRoute.Match -> DeepLink.Double(main, sub)
            }
        }
        is DestinationRoute.Match -> {}
    }
    // Reached when a Match route is the main destination and a sub name is present.
    return null
}

/**
 * Only Bets, Event, LiveEvent, League, Web, Game, WebView, Register and Promotion carry
 * parameters, and Bets leaves out sportId when it is null.
 */
fun DestinationRoute.toDestination(): DestinationNameAndParameters {
    val empty = emptyMap<ParameterKey, String>()
    val (destinationName, parameters) = when (this) {
        DestinationRoute.Home -> DestinationType.Home to empty
        DestinationRoute.Live -> DestinationType.Live to empty
        is DestinationRoute.Bets -> DestinationType.Bets to (
                sportId
                    ?.toString()
                    ?.let { mapOf(ParameterKey.SportId to it) }
                    ?: empty
                )
        DestinationRoute.MyBets -> DestinationType.MyBets to empty
        DestinationRoute.Casino -> DestinationType.Casino to empty
        DestinationRoute.LiveCasino -> DestinationType.LiveCasino to empty
        DestinationRoute.Virtuals -> DestinationType.Virtuals to empty
        DestinationRoute.Promotions -> DestinationType.Promotions to empty
        is DestinationRoute.Event -> DestinationType.Event to mapOf(ParameterKey.Id to id.toString())
        is DestinationRoute.LiveEvent -> DestinationType.LiveEvent to mapOf(ParameterKey.Id to id.toString())
        is DestinationRoute.League -> DestinationType.League to mapOf(ParameterKey.Id to ids.joinToString(separator = ","))
        is DestinationRoute.Web -> DestinationType.Web to mapOf(ParameterKey.Url to url)
        is DestinationRoute.Game -> DestinationType.Game to mapOf(ParameterKey.Url to url)
        DestinationRoute.Settings -> DestinationType.Settings to empty
        DestinationRoute.Payin -> DestinationType.Payin to empty
        DestinationRoute.Payout -> DestinationType.Payout to empty
        DestinationRoute.Crif -> DestinationType.Crif to empty
        DestinationRoute.Mailbox -> DestinationType.Mailbox to empty
        DestinationRoute.LanguageSelection -> DestinationType.LanguageSelection to empty
        DestinationRoute.AccountTransaction -> DestinationType.AccountTransaction to empty
        is DestinationRoute.WebView -> DestinationType.WebView to mapOf(ParameterKey.PathAndQuery to pathAndQuery)
        is DestinationRoute.Login -> DestinationType.Login to empty
        is DestinationRoute.Register -> DestinationType.Register to mapOf(ParameterKey.Bn to bn)
        is DestinationRoute.Promotion -> DestinationType.Promotion to mapOf(ParameterKey.Name to name)
    }

    return DestinationNameAndParameters(destinationName, parameters)
}

fun DeepLink.toUri(): Uri {
    val (name, parameters) = when (val deepLink = this) {
        is DeepLink.Single -> {
            val destination = deepLink.route.toDestination()
            destination.name.path to destination.parameters
        }
        is DeepLink.Double -> {
            val first = deepLink.first.toDestination()
            val second = deepLink.second.toDestination()
            "${first.name.path}/${second.name.path}" to first.parameters + second.parameters
        }
    }
    val queryPart = if (parameters.isEmpty()) "" else parameters.entries.joinToString(
        prefix = "?",
        separator = "&",
        transform = QueryParamFormatter,
    )
    // Always writes the belmenix scheme, although parseDeepLink also accepts sportsapp.
    return Uri.parse("belmenix://$name$queryPart")
}

/**
 * Looks up the type whose path equals the name; returns null for an unknown path, and for routes
 * whose required parameter is absent or does not parse.
 */
fun destinationFromName(
    parametersMap: Map<ParameterKey, String>,
    mainDestinationName: String,
): DestinationRoute? =
    DestinationType.all.firstOrNull { it.path == mainDestinationName }?.let { dest ->
        when (dest) {
            DestinationType.Home -> DestinationRoute.Home
            DestinationType.Live -> DestinationRoute.Live
            // A missing or non-numeric sportId still yields a Bets route, with a null sport.
            DestinationType.Bets -> DestinationRoute.Bets(
                parametersMap[ParameterKey.SportId]?.toIntOrNull()?.let { SportId.ofInt(it) }
            )
            DestinationType.MyBets -> DestinationRoute.MyBets
            DestinationType.Casino -> DestinationRoute.Casino
            DestinationType.LiveCasino -> DestinationRoute.LiveCasino
            DestinationType.Virtuals -> DestinationRoute.Virtuals
            DestinationType.Promotions -> DestinationRoute.Promotions
            DestinationType.Event -> parametersMap[ParameterKey.Id]?.toIntOrNull()?.let { DestinationRoute.Event(it) }
            // Both types produce the same route, so a LiveEventWeb link comes back from
            // toDestination as LiveEvent.
            DestinationType.LiveEvent,
            DestinationType.LiveEventWeb -> parametersMap[ParameterKey.Id]?.toIntOrNull()?.let { DestinationRoute.LiveEvent(it) }
            DestinationType.League -> {
                val idFeed = parametersMap[ParameterKey.Id]
                // Non-integer entries are skipped, so "3,x,7" gives [3, 7]; if none parse, takeIf
                // turns the empty list into null and no route results.
                val ids: List<Int>? = idFeed?.split(",")?.mapNotNull { it.toIntOrNull() }
                ids
                    ?.takeIf { it.isNotEmpty() }
                    ?.toLeagueIdNonEmpty()
                    ?.let { DestinationRoute.League(it) }
            }
            DestinationType.Web -> parametersMap[ParameterKey.Url]?.let { DestinationRoute.Web(it) }
            DestinationType.Game -> parametersMap[ParameterKey.Url]?.let { DestinationRoute.Game(it) }
            DestinationType.Settings -> DestinationRoute.Settings
            DestinationType.Payin -> DestinationRoute.Payin
            DestinationType.Payout -> DestinationRoute.Payout
            DestinationType.Crif -> DestinationRoute.Crif
            DestinationType.Mailbox -> DestinationRoute.Mailbox
            DestinationType.LanguageSelection -> DestinationRoute.LanguageSelection
            DestinationType.AccountTransaction -> DestinationRoute.AccountTransaction
            DestinationType.WebView -> parametersMap[ParameterKey.PathAndQuery]?.let { DestinationRoute.WebView(it) }
            DestinationType.Login -> DestinationRoute.Login
            DestinationType.Register -> parametersMap[ParameterKey.Bn]?.let { DestinationRoute.Register(it) }
            DestinationType.Promotion -> parametersMap[ParameterKey.Name]?.let { DestinationRoute.Promotion(it) }
        }
    }
