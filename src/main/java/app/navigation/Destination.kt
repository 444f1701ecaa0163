/*
 * Models each navigation target as a closed type hierarchy, so a `when` over Destination can be
 * exhaustive. Screen targets carry a Uri, an id or nothing. Targets with no arguments are data
 * objects, so equality needs no instance state. MultiLeagueDestination checks its ids when built.
 */
package app.navigation

import android.net.Uri
import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.entities.domain.SportId
import kotlinx.collections.immutable.ImmutableList
import app.nav.AppRoute
import app.nav.InquiryOrigin

/**
 * Every target is either a TabDestination or a ScreenDestination. GamesDestination tabs carry
 * the AppRoute they stand for.
 */
sealed class Destination {

    sealed class ScreenDestination : Destination()

    sealed class TabDestination : Destination()

    /**
     * Abstract tab whose data object subclasses each pass a fixed AppRoute: casino, live casino,
     * virtuals and promotions.
     */
    sealed class GamesDestination(val tab: AppRoute) : TabDestination()

    data object HomeDestination : TabDestination()

    data object LiveDestination : TabDestination()

    data class BetsDestination(
        val sportId: SportId?,
    ) : TabDestination()

    data object MyBetsDestination : TabDestination()

    data class WebActivityDestination(
        val url: Uri,
    ) : ScreenDestination()

    /**
     * Unlike WebActivityDestination, this also carries bottom bar visibility and an InquiryOrigin
     * value.
     */
    data class WebScreenDestination(
        val url: Uri,
        val showBottomBar: Boolean,
        val screenNameSuffix: InquiryOrigin,
    ) : ScreenDestination()

    data class EventDestination(
        val url: Uri,
    ) : ScreenDestination()

    data class LeagueDestination(
        val leagueId: LeagueId,
    ) : ScreenDestination()

    data class LiveEventDestination(
        val url: Uri,
    ) : ScreenDestination()

    data class MultiLeagueDestination(
        val ids: ImmutableList<LeagueId>,
    ) : ScreenDestination() {
        init {
            // require throws IllegalArgumentException for an empty list or one with a single id;
            // LeagueDestination takes a single LeagueId.
            require(ids.size > 1)
        }
    }

    data class GameDestination(
        val url: Uri,
    ) : ScreenDestination()

    data class RegisterDestination(
        val url: Uri,
    ) : ScreenDestination()

    data object LoginDestination : ScreenDestination()

    data object AccountTransactionsDestination : ScreenDestination()

    data object LanguageSelectionDestination : ScreenDestination()

    data object SettingsDestination : ScreenDestination()

    data object MailboxDestination : ScreenDestination()

    data object CasinoDestination : GamesDestination(AppRoute.Casino)

    data object LiveCasinoDestination : GamesDestination(AppRoute.LiveCasino)

    data object VirtualsDestination : GamesDestination(AppRoute.VirtualSports)

    data object PromotionsDestination : GamesDestination(AppRoute.Promotions)
}
