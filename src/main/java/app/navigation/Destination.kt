package app.navigation

import android.net.Uri
import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.entities.domain.SportId
import kotlinx.collections.immutable.ImmutableList
import app.nav.AppRoute
import app.nav.InquiryOrigin

/**
 * Every target is either a TabDestination or a ScreenDestination. AppRouteDestination tabs carry
 * the AppRoute they stand for.
 */
internal sealed class Destination {

    abstract class ScreenDestination : Destination()

    abstract class TabDestination : Destination()

    abstract class AppRouteDestination(val route: AppRoute) : TabDestination()

    data object Home : TabDestination()

    data object Live : TabDestination()

    data class Bets(
        val selectedSportId: SportId?,
    ) : TabDestination()

    data object MyBets : TabDestination()

    data class WebActivity(
        val url: Uri,
    ) : ScreenDestination()

    data class WebScreen(
        val url: Uri,
        val showBottomBar: Boolean,
        val screenNameSuffix: InquiryOrigin,
    ) : ScreenDestination()

    data class Event(
        val url: Uri,
    ) : ScreenDestination()

    data class League(
        val id: LeagueId,
    ) : ScreenDestination()

    data class LiveEvent(
        val url: Uri,
    ) : ScreenDestination()

    /**
     * require throws IllegalArgumentException when there are fewer than two ids. A single id fits
     * League instead.
     */
    data class MultiLeague(
        val ids: ImmutableList<LeagueId>,
    ) : ScreenDestination() {
        init {
            require(ids.size > 1)
        }
    }

    data class Game(
        val url: Uri,
    ) : ScreenDestination()

    data class Register(
        val url: Uri,
    ) : ScreenDestination()

    data object Login : ScreenDestination()

    data object AccountTransactions : ScreenDestination()

    data object LanguageSelection : ScreenDestination()

    data object Settings : ScreenDestination()

    data object Mailbox : ScreenDestination()

    data object Casino : AppRouteDestination(AppRoute.Casino)

    data object LiveCasino : AppRouteDestination(AppRoute.LiveCasino)

    data object Virtuals : AppRouteDestination(AppRoute.VirtualSports)

    data object Promotions : AppRouteDestination(AppRoute.Promotions)
}
