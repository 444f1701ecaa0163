package deeplink

import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.entities.domain.SportId

/**
 * Where a `belmenix://` deep link leads, with the link's parameters. A [Sport] route is a tab of
 * the main screen and may carry a [Match] route as its sub route, a screen opened on that tab.
 */
sealed interface DestinationRoute {
    /** A tab of the main screen. */
    sealed interface Sport : DestinationRoute

    /** A screen opened on top of a tab. */
    sealed interface Match : DestinationRoute

    data object Home : Sport
    data object Live : Sport
    data class Bets(val sportId: SportId?) : Sport
    data object MyBets : Sport
    data object Casino : Sport
    data object LiveCasino : Sport
    data object Virtuals : Sport
    data object Promotions : Sport

    data class Event(val id: Int) : Match
    data class LiveEvent(val id: Int) : Match
    data class League(val ids: List<LeagueId>) : Match
    data class Web(val url: String) : Match
    data class Game(val url: String) : Match
    data object Settings : Match
    data object Payin : Match
    data object Payout : Match
    data object Crif : Match
    data object Mailbox : Match
    data object LanguageSelection : Match
    data object AccountTransaction : Match
    data class WebView(val pathAndQuery: String) : Match
    data object Login : Match
    data class Register(val bn: String) : Match
    data class Promotion(val name: String) : Match
}

/**
 * The league ids of a deep link, or null for none.
 */
fun List<Int>.toLeagueIdNonEmpty(): List<LeagueId>? = takeIf { it.isNotEmpty() }?.map(LeagueId::ofInt)

/**
 * A parsed deep link: one route, or a tab with a screen opened on it.
 */
sealed interface DeepLink {
    data class Single(val route: DestinationRoute) : DeepLink

    data class Double(val first: DestinationRoute.Sport, val second: DestinationRoute.Match) : DeepLink
}
