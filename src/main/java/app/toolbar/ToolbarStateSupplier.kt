/*
 * Computes the ToolbarState for the current destination from its route, the manager's session and
 * config, and any active override. invoke works in three stages. It derives a
 * LocalEditableToolbarData from the route, or uses the defaults when there is no destination. It
 * then replaces visibility and title with the override when the destination ids match. Finally it
 * maps the result into the read-only ToolbarState with its ToolbarConfig. Every input is read
 * through Compose State, so inside derivedStateOf the result is recomputed whenever one of them
 * changes.
 */
package app.toolbar

import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.State
import app.main.nav.NavParamCompat
import app.nav.AppRoute
import app.nav.isTopLevelRoute
import app.toolbar.ToolbarStateManager.DestinationInfo
import app.toolbar.ToolbarStateManager.LocalEditableToolbarData
import app.toolbar.ToolbarStateManager.ToolbarAction
import app.account.SearchBarState
import app.account.ToolbarConfig
import app.account.ToolbarState
import app.account.ToolbarTitle
import app.account.UserButtonStrategy
import com.belmenix.app.entities.domain.CurrencyType
import com.belmenix.app.nav.params.RouteParam
import com.belmenix.app.nav.params.concrete.WebScreenParam
import app.models.interfaces.StringProvider

/**
 * Implements () -> ToolbarState, so the manager can call it as supplier() inside derivedStateOf.
 */
class ToolbarStateSupplierX(
    private val currentDestinationInfo: State<DestinationInfo?>,
    private val toolbarManager: ToolbarStateManager,
) : () -> ToolbarState {
    override operator fun invoke(): ToolbarState {
        val destinationInfo = currentDestinationInfo.value
        val rawEditableToolbarState: LocalEditableToolbarData = run {
            // With no destination the defaults apply: toolbar shown, no title, no user button or
            // back button, search invisible, TOTAL currency.
            val route = destinationInfo?.navRoute ?: return@run LocalEditableToolbarData()
            // showToolbar, UserButtonStrategy, title, currencyType, searchBarState, showSpecialEventButton
            run {
                // Showing toolbar, Using compose route & current visible Screen to get the toolbar state

                val currentAppRoute: AppRoute = route
                val resourceProvider: StringProvider = toolbarManager.resourceProvider

                // Branches are tried in order, so a top-level route hides the title whatever its
                // type.
                val titleState: ToolbarTitle? = when {
                    currentAppRoute.isTopLevelRoute() -> ToolbarTitle.Hidden

                    currentAppRoute !is AppRoute.Web
                        && currentAppRoute !is AppRoute.Web -> {
                        // A non-web route without titleRes gets a null title.
                        currentAppRoute.titleRes?.let {
                            ToolbarTitle.Text(resourceProvider.getString(it))
                        }
                    }

                    // web screens take their title from the navigation arguments
                    else -> destinationInfo.arguments?.let {
                        // On API 33 and above the param is read through NavParamCompat; older
                        // versions read the "param" parcelable. Null arguments give a null title,
                        // and arguments without a param throw IllegalStateException.
                        @Suppress("Deprecation")
                        val param: RouteParam =
                            (if (Build.VERSION.SDK_INT >= 33) NavParamCompat.read(it) as RouteParam?
                            else it.getParcelable<Parcelable>("param") as? WebScreenParam)
                                ?: error("This Destination must contain RouteParam")
                        val title = (param as WebScreenParam).title
                        // A WebScreenParam with a null title leaves the toolbar without a title.
                        title?.let(ToolbarTitle::Text)
                    }
                }

                // Every route that is not top-level shows a back button.
                val showBackButton = !currentAppRoute.isTopLevelRoute()

                // Sports, League, Live and Lobby get the search action icon, Search gets the full
                // search bar, and every other route gets none.
                val searchBarState = when (currentAppRoute) {
                    is AppRoute.Sports, is AppRoute.League,
                    is AppRoute.Live, is AppRoute.Lobby -> SearchBarState.ACTION_ICON

                    is AppRoute.Search -> SearchBarState.FULL_SEARCH

                    else -> SearchBarState.INVISIBLE
                }

                // Routes are compared with ==. A route that matches no branch (Settings, Limits,
                // Help ...) shows no user button.
                val showUserButtonStrategy = when {
                    // Branches are checked in order, so a route that appears in more than one
                    // branch gets the strategy of the first one that matches.
                    currentAppRoute == AppRoute.Login
                        || currentAppRoute == AppRoute.Search ->
                        UserButtonStrategy.NONE

                    currentAppRoute == AppRoute.Sports
                        || currentAppRoute == AppRoute.Home
                        || currentAppRoute == AppRoute.Live ->
                        UserButtonStrategy.FULL

                    currentAppRoute == AppRoute.Casino ||
                        currentAppRoute == AppRoute.League ||
                        currentAppRoute == AppRoute.SportsEvent ||
                        currentAppRoute == AppRoute.SportsEvent ||
                        currentAppRoute == AppRoute.Results ||
                        currentAppRoute == AppRoute.Lobby ||
                        currentAppRoute == AppRoute.Promotions ||
                        currentAppRoute == AppRoute.Favorites ||
                        currentAppRoute == AppRoute.Web ||
                        currentAppRoute == AppRoute.LiveCasino ||
                        currentAppRoute == AppRoute.Casino ||
                        currentAppRoute == AppRoute.Games ||
                        currentAppRoute == AppRoute.VirtualSports ||
                        currentAppRoute == AppRoute.MyBets
                    ->
                        UserButtonStrategy.FULL

                    currentAppRoute == AppRoute.Account ||
                        currentAppRoute == AppRoute.Deposit ||
                        currentAppRoute == AppRoute.Withdrawal ||
                        currentAppRoute == AppRoute.Transactions ||
                        currentAppRoute == AppRoute.Web ||
                        currentAppRoute == AppRoute.Profile ||
                        currentAppRoute == AppRoute.Messages ||
                        currentAppRoute == AppRoute.Documents ->
                        UserButtonStrategy.SETTINGS

                    // External is the only route that gets NO_MAIN_ACTIVITY.
                    currentAppRoute == AppRoute.External ->
                        UserButtonStrategy.NO_MAIN_ACTIVITY

                    else -> UserButtonStrategy.NONE
                }

                // Used as an expression without else, so this when must cover every SportTypeKind
                // and a new kind needs a branch here. For example, a GAME route gives
                // CurrencyType.GAME and an OTHER route gives TOTAL.
                val currencyType = when (currentAppRoute.sportType) {
                    AppRoute.SportTypeKind.SPORT -> CurrencyType.SPORT
                    AppRoute.SportTypeKind.GAME -> CurrencyType.GAME
                    AppRoute.SportTypeKind.OTHER -> CurrencyType.TOTAL
                }

                // Reading these states here registers them as dependencies of the enclosing
                // derivedStateOf.
                val session = toolbarManager.sessionState.value
                val appConfig = toolbarManager.configState.value

                // Example: an authenticated session, chipsWallet true and a Casino route give
                // true. A null config gives false, because null == true is false.
                val showChipTransfer = session.isAuthenticated
                    && appConfig?.features?.chipsWallet == true
                    && (currentAppRoute is AppRoute.Casino
                    || currentAppRoute is AppRoute.LiveCasino
                    || currentAppRoute is AppRoute.Games
                    || currentAppRoute is AppRoute.VirtualSports)

                // Example: a route that is not top-level with sportType SPORT gets true, and one
                // with OTHER gets false. An action still needs a current special event, which is
                // checked later.
                val showSpecialEventButton = currentAppRoute.isTopLevelRoute()
                    || currentAppRoute.sportType != AppRoute.SportTypeKind.OTHER

                // Lobby hides the whole toolbar, although every other field is still computed for
                // it.
                LocalEditableToolbarData(
                    showToolbar = currentAppRoute !is AppRoute.Lobby,
                    toolbarTitleState = titleState,
                    showUserButtonStrategy = showUserButtonStrategy,
                    showBackButton = showBackButton,
                    searchBarState = searchBarState,
                    showChipTransfer = showChipTransfer,
                    showSpecialEventButton =  showSpecialEventButton,
                    currencyType = currencyType,
                )
            }
        }

        return run {
            // applying the active ToolbarOverrideData when it belongs to the current destination
            val overrideState = toolbarManager.overrideState.value
            // Only showToolbar and the title are replaced; everything else still comes from the
            // route. With no destination the ids never match, so no override applies.
            if (overrideState != null
                && destinationInfo?.destinationId == overrideState.destinationId
            ) {
                rawEditableToolbarState.copy(
                    showToolbar = overrideState.overrideToolbarVisible,
                    toolbarTitleState = overrideState.toolbarTitleState,
                )
            } else {
                rawEditableToolbarState
            }
        }.run {
            // mapping to non-editable ToolbarState
            val session = toolbarManager.sessionState.value

            // A null config or a missing current special event leaves this null.
            val specialEvent = toolbarManager.configState.value?.features?.currentSpecialEvent

            // An action exists only when both hold. For example, a Sports route with no configured
            // event gets a null action even though its button flag is true.
            val specialEventAction = if (showSpecialEventButton && specialEvent != null) {
                ToolbarAction.RelativeUrlAction(specialEvent.specialEventUrl)
            } else {
                null
            }

            // The session comes straight from the manager's state and is not filtered by route.
            ToolbarState(
                show = showToolbar,
                iwSession = session,
                toolbarTitle = toolbarTitleState,
                currencyType = currencyType,
                toolbarConfig = ToolbarConfig(
                    searchBarState = searchBarState,
                    userButtonStrategy = showUserButtonStrategy,
                    showBackButton = showBackButton,
                    showChipTransfer = showChipTransfer,
                    specialEventAction = specialEventAction,
                )
            )
        }
    }
}
