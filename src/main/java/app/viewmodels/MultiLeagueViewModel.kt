/*
 * Holds the state of a screen that lists several leagues, and handles that screen's events.
 * CombineFlow merges six inputs into one ScreenState flow: the league state for the given ids, the
 * wallets' odd format, the manager's bet ids, freebets, a loading map and a pending navigation
 * event. dispatch handles three kinds of event. Refresh events reload every source. Bet selections
 * become toggle requests, and failed requests show a snackbar. Detail requests become a route
 * navigation, and ClearEvent empties the pending navigation.
 */
package app.viewmodels

import app.alleto.JalveDorManager
import app.events.RefreshEvent
import app.events.EventHandler
import app.events.QuickbetEvent
import app.events.ScreenEvent
import app.events.ScreenEvent2
import app.events.ClearEvent
import app.leagues.DisplayableLeague
import app.models.interfaces.LeaguesStateFactory
import app.models.interfaces.LeaguesStateSource
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.nav.AppRoute
import app.nav.InquiryOrigin
import app.events.UnsupportedEventException
import app.ui.effects.NavEvent
import app.ui.error.UiError
import app.ui.error.UiErrorMapper
import app.adaptive.ScrollPosition
import com.belmenix.app.entities.domain.LeagueId
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.flow.filterNotNull
import com.belmenix.app.R
import com.belmenix.app.entities.domain.BetSelectData
import com.belmenix.app.nav.params.concrete.createEventDetailWebScreenParam
import app.cache.BalanceCache
import app.di.ScreenConfig
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class MultiLeagueViewModel(
    leagueIds: ImmutableSet<LeagueId>,
    leaguesStateFactory: LeaguesStateFactory,
    val sessionModel: SessionModel,
    val jalveDorManager: JalveDorManager,
    val balanceCache: BalanceCache,
    val uiErrorMapper: UiErrorMapper,
    val stringResolver: StringProvider,
    val screenConfig: ScreenConfig
) : ViewModel(), EventHandler {
    /**
     * reset() runs once here at construction, and again on every refresh event.
     */
    val leagueSubscription: LeaguesStateSource = leaguesStateFactory.create(leagueIds).also { it.reset() }
    /**
     * Starts as an empty map keyed by league id and feeds CombineFlow; nothing in this class
     * writes to it.
     */
    val loadingState = MutableStateFlow(persistentMapOf<LeagueId, ScrollPosition>())
    /**
     * Holds at most one pending navigation or snackbar. A new event replaces the previous one, and
     * ClearEvent sets it back to null.
     */
    val navigationState = MutableStateFlow<NavEvent?>(null)
    /**
     * CombineFlow receives the inputs in this array order, together with the view model itself.
     * Null combinations are dropped. Sharing starts with the first collector, and the value is
     * Empty until CombineFlow first emits.
     */
    val screenState: StateFlow<ScreenState> =
                CombineFlow(
                    arrayOf<Flow<*>>(
                        leagueSubscription.state.filterNotNull(),
                        OddFormatFlow(sessionModel.walletsFlow),
                        jalveDorManager.observeBetIds(),
                        balanceCache.freebets,
                        loadingState,
                        navigationState
                    ),
                    this
                ).filterNotNull()
    .stateIn(viewModelScope, SharingStarted.Lazily, ScreenState.Empty)

    /** The screen's events, under the name the destination binds. */
    fun onViewEvent(event: ScreenEvent) = dispatch(event)

    override fun dispatch(event: ScreenEvent) {
        // Both refresh events take this path and return early, so the when below never sees them.
        if (event is RefreshEvent || event is ScreenEvent2.ReloadData) {
            leagueSubscription.reset()
            jalveDorManager.reload()
            balanceCache.reloadAsync(false)
            // RefreshLeaguesJob only sets the session's refreshing flag to false.
            viewModelScope.launch { RefreshLeaguesJob(this@MultiLeagueViewModel).invoke() }
            return
        }

        // Any other event that is not listed here throws UnsupportedEventException.
        when (event) {
            is QuickbetEvent.SelectBet -> {
                showAddSelectionError(event.betSelectData)
            }
            is QuickbetEvent.NavigateToEventDetails -> {
                // The current screen settings are read once, at dispatch time, and built into the
                // route.
                val route = createEventDetailWebScreenParam(
                    event.eventId,
                    false,
                    screenConfig.settings.current()
                )
                val nav = NavEvent.RouteNavigation(AppRoute.SportsEvent, route, emptyList())
                navigationState.value = nav
            }
            is ClearEvent -> navigationState.value = null
            else -> throw UnsupportedEventException(event)
        }
    }

    /**
     * Asks the manager to toggle the selection, tagged "leaguelist". A background request needs no
     * further action. A RequestError becomes a snackbar whose text is formatted with the error's
     * maxBetCount.
     */
    fun showAddSelectionError(betSelectData: BetSelectData) {
        when (
            val result = jalveDorManager.toggleBet(betSelectData, false, "leaguelist")
        ) {
            is JalveDorManager.RequestResult.RequestedInBackground -> Unit
            is JalveDorManager.RequestResult.RequestError -> {
                val error = InquiryOrigin.HOME
                navigationState.value =
                    NavEvent.ShowSnackBar(stringResolver.format(result.maxBetCount, resId = R.string.snackbar_error_placebet))
            }
        }
    }

    /**
     * Success carries the leagues, the refreshing flag and an optional navigation side effect.
     * Failure carries a UiError. Empty is the starting value of screenState.
     */
    sealed class ScreenState {
        data object Loading : ScreenState()
        data class Success(
            val leagues: ImmutableList<DisplayableLeague>,
            val isRefreshing: Boolean,
            val sideEffect: NavEvent?
        ) : ScreenState()

        data class Failure(val error: UiError) : ScreenState()
        data object Empty : ScreenState()
    }
}
