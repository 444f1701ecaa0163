package app.nav

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.belmenix.app.nav.params.RouteParam

/**
 * Every screen of the app's navigation graphs, with its navigation-compose route string.
 *
 * A route that takes a [RouteParam] carries it as JSON in the optional query argument [PARAM_KEY]
 * ([args]); [buildRoute] writes that argument, and a destination reads it back from its back stack
 * entry. A route without [args] takes no parameter.
 *
 * @property route The route pattern that the graph registers this screen under.
 * @property args The arguments of [route]: none, or the optional [PARAM_KEY] string.
 * @property sportType Which wallet (sports book or games) the toolbar shows on this screen.
 * @property titleRes The toolbar title of this screen, or null for none.
 */
sealed class AppRoute(
    private val path: String,
    private val takesParam: Boolean = false,
    val sportType: SportTypeKind = SportTypeKind.OTHER,
    val titleRes: Int? = null,
) {
    /** The wallet a screen belongs to. The order is read by position (ActiveBonusModelImpl). */
    enum class SportTypeKind { SPORT, GAME, OTHER }

    val route: String
        get() = if (takesParam) "$path?$PARAM_KEY={$PARAM_KEY}" else path

    val args: List<NamedNavArgument>
        get() = if (takesParam) {
            listOf(
                navArgument(PARAM_KEY) {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                }
            )
        } else {
            emptyList()
        }

    /** The screen name reported to analytics when the screen is shown. */
    val trackingScreen: String
        get() = path

    /**
     * The route string to navigate to, carrying [param] as JSON when this route takes one. A
     * parameter given to a route that takes none is dropped.
     */
    fun buildRoute(param: RouteParam?): String =
        if (takesParam && param != null) "$path?$PARAM_KEY=${Uri.encode(param.asJson)}" else path

    override fun toString(): String = path

    // Main graph: top level tabs
    data object Home : AppRoute("home", sportType = SportTypeKind.SPORT)
    data object Sports : AppRoute("sports", takesParam = true, sportType = SportTypeKind.SPORT)
    data object Live : AppRoute("live", sportType = SportTypeKind.SPORT)
    data object Casino : AppRoute("casino", takesParam = true, sportType = SportTypeKind.GAME)
    data object LiveCasino : AppRoute("live_casino", takesParam = true, sportType = SportTypeKind.GAME)
    data object MyBets : AppRoute("my_bets", sportType = SportTypeKind.SPORT)
    data object Promotions : AppRoute("promotions")
    data object Account : AppRoute("account")

    // Main graph: sports
    data object SportsEvent : AppRoute("sports_event", takesParam = true, sportType = SportTypeKind.SPORT)
    data object League : AppRoute("league", takesParam = true, sportType = SportTypeKind.SPORT)
    /** A top-leagues link's leagues; its parameter is a TopLeagueScreenParams. */
    data object TopLeague : AppRoute("top_league", takesParam = true, sportType = SportTypeKind.SPORT)
    data object MultiLeague : AppRoute("multi_league", takesParam = true, sportType = SportTypeKind.SPORT)
    data object Country : AppRoute("country", takesParam = true, sportType = SportTypeKind.SPORT)
    data object Results : AppRoute("results", sportType = SportTypeKind.SPORT)
    data object Favorites : AppRoute("favorites", sportType = SportTypeKind.SPORT)
    data object LiveStream : AppRoute("live_stream", takesParam = true, sportType = SportTypeKind.SPORT)
    data object Search : AppRoute("search")

    // Main graph: games
    data object Games : AppRoute("games", takesParam = true, sportType = SportTypeKind.GAME)
    data object VirtualSports : AppRoute("virtual_sports", takesParam = true, sportType = SportTypeKind.GAME)
    data object Lobby : AppRoute("lobby", takesParam = true, sportType = SportTypeKind.GAME)

    // Main graph: account and session
    data object Splash : AppRoute("splash")
    data object Onboarding : AppRoute("onboarding")
    data object Login : AppRoute("login")
    data object LoginResult : AppRoute("login_result", takesParam = true)
    data object Registration : AppRoute("registration", takesParam = true)
    data object Verification : AppRoute("verification", takesParam = true)
    data object SmsVerification : AppRoute("sms_verification", takesParam = true)
    data object Settings : AppRoute("settings", takesParam = true)
    data object BiometricAuthSettings : AppRoute("biometric_auth_settings")
    data object PasswordChange : AppRoute("password_change")
    data object Profile : AppRoute("profile")
    data object LanguageSelection : AppRoute("language_selection")
    data object Notifications : AppRoute("notifications")
    data object Messages : AppRoute("messages")
    data object Documents : AppRoute("documents")
    data object Transactions : AppRoute("transactions")
    data object TransactionDetails : AppRoute("transaction_details", takesParam = true)
    data object Deposit : AppRoute("deposit", takesParam = true)
    data object Withdrawal : AppRoute("withdrawal", takesParam = true)
    data object Promotion : AppRoute("promotion", takesParam = true)
    data object Limits : AppRoute("limits")
    data object Help : AppRoute("help")
    data object Contact : AppRoute("contact")
    data object About : AppRoute("about")
    data object External : AppRoute("external", takesParam = true)

    /** The web screen of the main graph; its parameter is a web screen parameter. */
    data object Web : AppRoute("web", takesParam = true)

    // Graph of the web activity
    data object WebActivity : AppRoute("web_activity")
    data object WebSecondary : AppRoute("web_secondary", takesParam = true)

    companion object {
        /** The name of the query argument that carries a route's parameter as JSON. */
        const val PARAM_KEY = "NAV_PARAM"

        /** Every route, for looking one up by its route string. */
        val entries: List<AppRoute> by lazy {
            listOf(
                Home, Sports, Live, Casino, LiveCasino, MyBets, Promotions, Account,
                SportsEvent, League, MultiLeague, Country, Results, Favorites, LiveStream, Search,
                TopLeague,
                Games, VirtualSports, Lobby,
                Splash, Onboarding, Login, LoginResult, Registration, Verification, SmsVerification,
                Settings, BiometricAuthSettings, PasswordChange, Profile, LanguageSelection,
                Notifications, Messages, Documents, Transactions, TransactionDetails, Deposit,
                Withdrawal, Promotion, Limits, Help, Contact, About, External, Web,
                WebActivity, WebSecondary,
            )
        }

        /**
         * The route whose pattern or built string is [route] (query arguments are ignored).
         *
         * @throws IllegalArgumentException if no route has that path.
         */
        fun fromRoute(route: String): AppRoute {
            val path = route.substringBefore('?')
            return entries.firstOrNull { it.path == path }
                ?: throw IllegalArgumentException("Unknown route: $route")
        }

        /** The route string of the main graph's start screen, [Home], with [param]. */
        fun start(param: RouteParam?): String = Home.buildRoute(param)
    }
}
