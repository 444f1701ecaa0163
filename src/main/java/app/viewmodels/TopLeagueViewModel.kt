/*
 * Drives a top-league screen by combining seven sources into one TopLeagueScreenState, kept hot
 * from creation with a default initial value. Four of them are private MutableStateFlows. The
 * other three are the session's wallets, the bet manager's selected bet ids and the cached free
 * bets. Screen events arrive through onViewEvent or dispatch, which toggle bets, queue navigation
 * or snackbar effects, or reload the leagues. Only one side effect is held at a time, and it stays
 * in the state until a ClearEvent resets it.
 */
package app.viewmodels

import app.events.UnsupportedEventException
import app.alleto.JalveDorManager
import app.cache.BalanceCache
import app.network.ServiceInteractor
import app.events.EventHandler as ScreenEventHandler
import app.events.ScreenEvent
import app.events.QuickbetEvent
import app.events.ClearEvent
import app.events.RefreshEvent
import app.events.ScreenEvent2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.models.interfaces.SessionModel
import app.models.interfaces.SportsRepository
import app.models.interfaces.StringProvider
import app.nav.AppRoute
import app.ui.effects.NavEvent
import app.ui.error.UiError
import app.ui.error.UiErrorMapper
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.R
import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.entities.domain.SportId
import com.belmenix.app.nav.params.concrete.WebScreenParam
import com.belmenix.app.nav.params.concrete.createEventDetailWebScreenParam
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * name becomes the screen title. The SessionModel's walletsFlow supplies the IwSession whose odd
 * format is applied to every league.
 */
class TopLeagueViewModel(
    internal val leagueId: Int,
    val name: String,
    private val repository: SessionModel,
    private val jalveDorManager: JalveDorManager,
    private val balanceCache: BalanceCache,
    private val serviceInteractor: ServiceInteractor,
    internal val sportsRepository: SportsRepository,
    private val resources: StringProvider,
    internal val uiErrorMapper: UiErrorMapper,
) : ViewModel(), ScreenEventHandler {

    /**
     * Starts false while the default screen state says loading, so the first combined emission
     * already reports not loading.
     */
    internal val isLoadingState = MutableStateFlow(false)
    /**
     * Holds leagues as loaded. state maps each one through withEventItems again whenever any
     * source flow emits.
     */
    internal val topLeaguesState = MutableStateFlow<List<TopLeague>>(emptyList())
    internal val errorState = MutableStateFlow<UiError?>(null)
    /**
     * Holds at most one pending navigation or snackbar; each update overwrites any effect the UI
     * has not yet cleared.
     */
    private val sideEffectState = MutableStateFlow<NavEvent?>(null)

    data class TopLeague(
        val id: LeagueId,
        val sportId: SportId,
        val name: String,
        val eventGroups: ArrayList<Any>,
    )

    /**
     * The defaults describe the screen before the first combined emission: empty title, loading,
     * no leagues, no error and no effect.
     */
    data class TopLeagueScreenState(
        val title: String = "",
        val isLoading: Boolean = true,
        val topLeagues: ImmutableList<TopLeague>? = null,
        val uiError: UiError? = null,
        val sideEffect: NavEvent? = null,
    )

    /** The screen's events, under the name the destination binds. */
    fun onViewEvent(event: ScreenEvent) = dispatch(event)

    /**
     * Branches are tried in order. Any event without a branch throws UnsupportedEventException, so
     * each new event type needs its own case here.
     */
    override fun dispatch(event: ScreenEvent) {
        when {
            // RequestedInBackground needs no UI; RequestError (a full slip) shows an error snackbar,
            // whose text has no place for the limit passed.
            event is QuickbetEvent.SelectBet -> {
                // The bet is toggled with false and the source tag top_leagues, and the returned
                // result alone decides whether the user sees feedback.
                when (val state =
                    jalveDorManager.toggleBet(event.betSelectData, false, "top_leagues")) {
                    JalveDorManager.RequestResult.RequestedInBackground -> {}

                    is JalveDorManager.RequestResult.RequestError -> sideEffectState.update {
                        NavEvent.ShowSnackBar(
                            resources.format(
                                state.maxBetCount,
                                resId = R.string.an_error_occurred_please_try_again_l
                            )
                        )
                    }
                }
            }

            event is QuickbetEvent.NavigateToEventDetails -> {
                // Event details open as a web route, using base url params built by the service
                // interactor when the event arrives.
                val param: WebScreenParam = createEventDetailWebScreenParam(
                    event.eventId,
                    false,
                    serviceInteractor.createBaseUrlParams(),
                )
                val navEvent = NavEvent.RouteNavigation(
                    route = AppRoute.Web,
                    param = param,
                    emptyList(),
                )
                sideEffectState.update { navEvent }
            }

            // ReloadData and RefreshEvent share one branch and are matched by equality rather than
            // by type.
            event == ScreenEvent2.ReloadData || event == RefreshEvent -> {
                // The bet manager's reload is called on the caller's thread, before the league
                // reload coroutine is launched.
                jalveDorManager.reload()
                viewModelScope.launch {
                    isLoadingState.value = true
                    // A stale error is cleared as loading begins, so the screen never shows an old
                    // error beside the spinner.
                    errorState.value = null
                    reloadData()
                    // isLoadingState only goes back to false once the suspending reloadData has
                    // returned.
                    isLoadingState.value = false
                }
            }

            // Clearing matters because the state flow replays its latest value, which would
            // otherwise re-deliver the same effect to new collectors.
            event is ClearEvent -> sideEffectState.update { null }

            else -> throw UnsupportedEventException(event)
        }
    }

    /**
     * With seven flows, combine passes values as an array, so casts are needed and indices follow
     * argument order. Each league's event groups become EventItemGroups of list items, with the
     * session's odd format, the selected bets (2) and the free bets (4) applied.
     */
    @Suppress("UNCHECKED_CAST")
    val state: StateFlow<TopLeagueScreenState> =
        combine(
            isLoadingState,
            repository.walletsFlow,
            jalveDorManager.observeBetIds(),
            topLeaguesState,
            balanceCache.freebets,
            errorState,
            sideEffectState,
        ) { values ->
            TopLeagueScreenState(
                title = name,
                isLoading = values[0] as Boolean,
                topLeagues = (values[3] as List<TopLeague>).map { it.withEventItems(values[4] as List<*>, (values[1] as IwSession).oddFormat, values[2] as Set<*>) }.toImmutableList(),
                uiError = values[5] as UiError?,
                sideEffect = values[6] as NavEvent?,
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, TopLeagueScreenState())
}
