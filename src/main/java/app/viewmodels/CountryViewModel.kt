/*
 * Builds the screen state for one country's leagues and turns screen events into bet toggles,
 * navigation and reloads. Separate flows for loading, sport filter, leagues, error and a pending
 * side effect are combined with the wallet odds format, the selected bet ids and the freebet
 * balances into one state. That state starts eagerly from the defaults. Navigation and snackbar
 * requests stay in the side-effect flow until a ClearEvent empties it. Sport selection and refresh
 * call jalveDorManager.reload and start a reload job, and each new job first cancels and awaits
 * the one before it.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmenix.app.R
import app.alleto.JalveDorManager
import app.alleto.JalveDorManager.RequestResult
import app.cache.BalanceCache
import app.events.UnsupportedEventException
import app.mapper.BetSectionMapper
import com.belmenix.app.entities.domain.EventItemData
import com.belmenix.app.entities.domain.League
import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.entities.domain.SportDetails
import com.belmenix.app.entities.domain.SportId
import app.events.ClearEvent
import app.events.EventHandler
import app.events.QuickbetEvent
import app.events.RefreshEvent
import app.events.ScreenEvent
import app.events.ScreenEvent2
import app.events.SportSelectionEvent
import app.models.interfaces.SessionModel
import app.models.interfaces.SportsRepository
import app.models.interfaces.StringProvider
import app.nav.AppRoute
import com.belmenix.app.nav.params.concrete.createEventDetailWebScreenParam
import app.network.ServiceInteractor
import app.ui.effects.NavEvent
import app.ui.error.UiError
import app.ui.error.UiErrorMapper
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CountryViewModel(
    internal val countryId: Int,
    private val title: String,
    private val sessionModel: SessionModel,
    private val jalveDorManager: JalveDorManager,
    private val balanceCache: BalanceCache,
    private val serviceInteractor: ServiceInteractor,
    internal val sportRepository: SportsRepository,
    private val stringProvider: StringProvider,
    internal val errorMapper: UiErrorMapper
) : ViewModel(),
    EventHandler {

    /**
     * The sports offered for the country, keyed by id, and the chosen one; changing the selection
     * copies the filter and keeps the map unchanged.
     */
    data class SportFilter(
        val selectedSportId: SportId?,
        val sports: Map<SportId, SportDetails>
    )

    data class CountryLeague(
        val id: LeagueId,
        val sportId: SportId,
        val name: String,
        val events: ImmutableList<EventItemData>
    )

    /**
     * Defaults show loading, so the state given before the first combined emission is a loading
     * screen even though the isLoading flow starts false.
     */
    data class CountryScreenState(
        val title: String = "",
        val isLoading: Boolean = true,
        val filterBySport: SportFilter? = null,
        val countryLeagues: ImmutableList<CountryLeague>? = null,
        val uiError: UiError? = null,
        val sideEffect: NavEvent? = null
    )

    internal val isLoading = MutableStateFlow(false)

    internal val sportFilter = MutableStateFlow<SportFilter?>(null)

    internal val leagues = MutableStateFlow<List<League>>(emptyList())

    internal val uiError = MutableStateFlow<UiError?>(null)

    /**
     * Holds at most one pending navigation or snackbar; a new event replaces one not yet cleared.
     */
    private val sideEffect = MutableStateFlow<NavEvent?>(null)

    /**
     * The latest reload coroutine, kept so the next reload can cancel it.
     */
    private var reloadJob: Job? = null

    /**
     * Any emission from the eight sources rebuilds the whole state, and the events of every league
     * are mapped again with the current odds format, bet selection and balances. Eager sharing
     * keeps the state live until viewModelScope is cancelled.
     */
    val screenState = combine(
        isLoading,
        sessionModel.walletsFlow,
        jalveDorManager.observeBetIds(),
        sportFilter,
        leagues,
        balanceCache.freebets,
        uiError,
        sideEffect
    ) { isLoading, wallets, selectedBetIds, sportFilter, leagues, balances, uiError, sideEffect ->
        CountryScreenState(
            title = title,
            isLoading = isLoading,
            filterBySport = sportFilter,
            countryLeagues = leagues.map { league ->
                CountryLeague(
                    id = league.id,
                    sportId = league.sportId,
                    name = league.name,
                    events = BetSectionMapper.toEventItems(
                        eventList = league.events,
                        quotaType = wallets.oddFormat,
                        selectedBetIds = selectedBetIds,
                        balances = balances
                    )
                )
            }.toImmutableList(),
            uiError = uiError,
            sideEffect = sideEffect
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, CountryScreenState())

    /**
     * Events not matched below throw UnsupportedEventException instead of being ignored.
     */
    override fun dispatch(event: ScreenEvent) {
        when (event) {
            is QuickbetEvent.NavigateToEventDetails -> with(serviceInteractor) {
                // Base URL parameters come from serviceInteractor, the receiver of the with block.
                val params = createEventDetailWebScreenParam(event.eventId, false, createBaseUrlParams())
                val navEvent = NavEvent.RouteNavigation(AppRoute.SportsEvent, params, emptyList())
                sideEffect.update { navEvent }
            }

            is QuickbetEvent.SelectBet -> {
                with(jalveDorManager) {
                    // Only a RequestError produces feedback: a snackbar whose text is formatted
                    // with the result's maxBetCount.
                    toggleBet(event.betSelectData, fromNotification = false, "top_leagues").also { result ->
                        when (result) {
                            is RequestResult.RequestError -> sideEffect.update {
                                NavEvent.ShowSnackBar(
                                    text = stringProvider.format(result.maxBetCount, resId = R.string.betting_slip_add_failed)
                                )
                            }

                            RequestResult.RequestedInBackground -> {}
                        }
                    }
                }
            }

            is SportSelectionEvent.SelectCountrySport -> {
                // If no filter has been loaded yet, copy on null keeps it null, so the selection
                // is dropped but the reload below still runs.
                sportFilter.update {
                    it?.copy(selectedSportId = event.sportId)
                }
                jalveDorManager.reload()
                launchReload()
            }

            RefreshEvent, ScreenEvent2.ReloadData -> {
                jalveDorManager.reload()
                launchReload()
            }

            is ClearEvent -> sideEffect.update { null }

            else -> throw UnsupportedEventException(event)
        }
    }

    // Loads the country's leagues for the selected sport (CountryReloadDataCoroutine.kt).
    private suspend fun reloadData() = reloadDataCoroutine()

    /**
     * The previous job is captured before reloadJob is replaced, so each new coroutine cancels the
     * prior job and waits for it. For example, with two quick refreshes, job B cancels job A and
     * waits for it to finish before loading, so the two reloads do not run at once.
     */
    private fun launchReload() {
        val previous = reloadJob
        reloadJob = viewModelScope.launch {
            previous?.cancelAndJoin()
            reloadData()
        }
    }
}
