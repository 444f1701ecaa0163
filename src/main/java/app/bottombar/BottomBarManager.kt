package app.bottombar

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.navigation.NavBackStackEntry
import app.nav.AppRoute
import app.nav.asNavRoute
import app.nav.bottombar.BottomBarState
import app.nav.bottombar.TopLevelDestination
import app.nav.isTopLevelRoute
import com.belmenix.app.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Derives the bottom bar from the back stack: shown on the top-level routes (the tabs), with the
 * current route selected. The sportsbook layer holds the sports tabs, the casino layer the games
 * tabs.
 */
class BottomBarManager {
    private val sportsbookItems: ImmutableList<TopLevelDestination> = persistentListOf(
        tab(AppRoute.Home, R.drawable.ic_layer_sportsbook, R.string.bottom_bar_home),
        tab(AppRoute.Sports, R.drawable.ic_layer_sportsbook, R.string.bottom_bar_sports),
        tab(AppRoute.Live, R.drawable.ic_layer_sportsbook, R.string.live),
        tab(AppRoute.MyBets, R.drawable.ic_layer_sportsbook, R.string.bottom_bar_my_bets),
        tab(AppRoute.Promotions, R.drawable.ic_layer_sportsbook, R.string.bottom_bar_promotions),
        tab(AppRoute.Account, R.drawable.ic_layer_sportsbook, R.string.bottom_bar_account),
    )

    private val casinoItems: ImmutableList<TopLevelDestination> = persistentListOf(
        tab(AppRoute.Casino, R.drawable.ic_layer_casino, R.string.bottom_bar_casino),
        tab(AppRoute.LiveCasino, R.drawable.ic_layer_casino, R.string.bottom_bar_live_casino),
    )

    /** The bottom bar for the top entry of the back stack that [backStackEntry] follows. */
    fun bottomBarState(backStackEntry: State<NavBackStackEntry?>): State<BottomBarState> = derivedStateOf {
        val route = backStackEntry.value?.destination?.asNavRoute()
        BottomBarState(
            showBottomBar = route?.isTopLevelRoute() == true,
            sportsbookItems = sportsbookItems,
            casinoItems = casinoItems,
            currentItem = route,
        )
    }

    private fun tab(route: AppRoute, icon: Int, label: Int) =
        TopLevelDestination(navRoute = route, navParam = null, selectedIcon = icon, unselectedIcon = icon, itemText = label)
}
