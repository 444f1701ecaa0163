package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmenix.app.R
import com.belmenix.app.entities.domain.EventItemData
import com.belmenix.app.entities.domain.PreMatch
import com.belmenix.app.entities.domain.OddsBoostBet
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.nav.params.concrete.createEventDetailWebScreenParam
import app.adaptive.ScrollPosition
import app.cache.BalanceCache
import app.events.EventHandler
import app.events.QuickbetEvent
import app.events.ScreenEvent
import app.events.ClearSideEffect
import app.events.RefreshScreen
import app.events.PersistOddsBoostRowScrollPosition
import app.events.ReloadData
import app.alleto.JalveDorManager
import app.alleto.JalveDorManager.RequestResult.RequestError
import app.alleto.JalveDorManager.RequestResult.RequestedInBackground
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.network.ServiceInteractor
import app.oddsboost.OddsBoostItem
import app.ui.effects.NavEvent
import app.ui.error.UiError
import app.ui.error.UiErrorMapper
import app.nav.AppRoute
import app.events.UnsupportedEventException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Creates the base view model for a view that displays pre-matches and presents bet-sections and odds-boosts.
 * @param sessionModel Provides the session flow
 * @param jalveDor Handles retrieving bet-ids for displaying appropriate bet-states and selecting/deselecting bets
 * @param balanceCache Provides the list flow used when mapping pre-matches
 * @param serviceInteractor Provides base url parameters and is used for loading pre-matches
 * @param stringProvider Handles string-resources being retrieved
 * @param uiErrorMapper Maps data-source errors to UI errors
 * @param screenName Screen name passed along as the source when toggling bets
 */
abstract class PreMatchesBaseViewModel(
    private val sessionModel: SessionModel,
    private val jalveDor: JalveDorManager,
    private val balanceCache: BalanceCache,
    private val serviceInteractor: ServiceInteractor,
    private val stringProvider: StringProvider,
    private val uiErrorMapper: UiErrorMapper,
    private val screenName: String
) : ViewModel(), EventHandler {

    /**
     * isLoading defaults to true here while the source flow starts false. This default shows only
     * until every combined flow has emitted once.
     */
    data class PreMatchesScreenState(
        val isLoading: Boolean = true,
        val header: String? = null,
        val preMatches: List<EventItemData> = emptyList(),
        val oddsBoosts: List<OddsBoostItem> = emptyList(),
        val oddsBoostsScrollState: ScrollPosition? = null,
        val uiError: UiError? = null,
        val sideEffect: NavEvent? = null
    )

    private val isLoading = MutableStateFlow(false)
    private val header = MutableStateFlow<String?>(null)
    private val preMatches = MutableStateFlow<List<PreMatch>>(emptyList())
    private val oddsBoosts = MutableStateFlow<OddsBoostsData?>(null)
    private val uiError = MutableStateFlow<UiError?>(null)
    private val sideEffect = MutableStateFlow<NavEvent?>(null)

    /**
     * The argument order is positional. PreMatchesStateFlow reads each value by index, so
     * reordering these breaks its casts. Eagerly starts collecting at construction and keeps
     * collecting for the life of viewModelScope.
     */
    val state = PreMatchesStateFlow(
        isLoading,
        sessionModel.walletsFlow,
        jalveDor.observeBetIds(),
        header,
        preMatches,
        balanceCache.freebets,
        oddsBoosts,
        uiError,
        sideEffect
    ).stateIn(viewModelScope, SharingStarted.Eagerly, PreMatchesScreenState())

    /** The screen's events, under the name the destinations bind. */
    fun onViewEvent(event: ScreenEvent) = dispatch(event)

    /**
     * Any event not matched below throws UnsupportedEventException, so subclasses must handle
     * their own events before delegating here.
     */
    override fun dispatch(event: ScreenEvent) {
        when (event) {
            is QuickbetEvent.NavigateToEventDetails -> {
                // Construct web-page representation
                val param = createEventDetailWebScreenParam(
                    eventId = event.eventId,
                    isLive = false,
                    baseUrlParams = serviceInteractor.createBaseUrlParams()
                )

                // Emit navigation side effect
                sideEffect.update {
                    // The empty list means nothing is popped from the back stack when
                    // navigating.
                    NavEvent.RouteNavigation(
                        route = AppRoute.Web,
                        param = param,
                        popInstructions = listOf()
                    )
                }
            }
            is QuickbetEvent.SelectBet -> {
                // Toggle bet-selection on/off
                when (val result = jalveDor.toggleBet(event.betSelectData, fromNotification = false, screenName)) {
                    // RequestedInBackground emits no side effect. Only a RequestError produces a
                    // snack bar.
                    RequestedInBackground -> Unit // Do nothing
                    is RequestError -> {
                        // sideEffect holds a single value, so this replaces any side effect the UI
                        // has not yet cleared.
                        sideEffect.update {
                            NavEvent.ShowSnackBar(
                                stringProvider.format(result.maxBetCount, resId = R.string.broadcast_add_failure)
                            )
                        }
                    }
                }
            }
            // The UI must dispatch this after consuming a side effect. Otherwise the state keeps
            // carrying it, and the side effect is delivered again to new collectors.
            ClearSideEffect -> {
                sideEffect.update { null }
            }
            RefreshScreen, ReloadData -> { // also used when retrying after a failed load
                // This runs synchronously before the coroutine starts, so the bet-state is already
                // cleared when loading begins.
                jalveDor.reload() // Reload the bet-state before reloading the list
                viewModelScope.launch {
                    // Load pre-matches
                    isLoading.update { true }

                    // This suspends for the whole load. The callbacks below may fire during it,
                    // and isLoading is reset only after it returns.
                    loadPreMatches(
                        serviceInteractor = serviceInteractor,
                        callback = object: PreMatchesCallback {
                            override fun onHeaderChanged(title: String) {
                                header.update { title }
                            }

                            // If earlier data exists, its scroll position is kept only when the
                            // new bets equal the old ones element by element. For example, the
                            // same three bets reloaded keep the position, but a different set
                            // resets it to null. On a first load there is no previous data, so the
                            // position starts as null.
                            override fun onPreMatchesLoaded(
                                preMatches: ImmutableList<PreMatch>,
                                oddsBoostBet: List<OddsBoostBet>
                            ) {
                                // Clear any active ui-error state
                                uiError.update { null }
                                // Deliver data to UI
                                this@PreMatchesBaseViewModel.preMatches.update { preMatches }
                                // Update odds-boosts collection (the scroll position is kept only while the bets are unchanged)
                                this@PreMatchesBaseViewModel.oddsBoosts.update { current ->
                                    current?.let { (bets, scrollPosition) ->
                                        OddsBoostsData(
                                            bets = oddsBoostBet.toImmutableList(),
                                            scrollPosition = scrollPosition.takeIf { bets == oddsBoostBet }
                                        )
                                    } ?: OddsBoostsData(
                                        bets = oddsBoostBet.toImmutableList(),
                                        scrollPosition = null
                                    )
                                }
                            }

                            // Previously loaded pre-matches stay as they are. The error offers
                            // ReloadData as its retry, which re-enters the
                            // RefreshScreen/ReloadData branch.
                            override fun onError(e: Resource.Error) = handleDataSourceError(
                                errorHandler = uiErrorMapper,
                                errorInfo = e,
                                uiError = uiError,
                                refreshEventForError = ReloadData
                            )
                        }
                    )

                    // Clear loading state
                    isLoading.update { false }
                }
            }
            is PersistOddsBoostRowScrollPosition -> { // Store the current scroll-position of the odds-boosts row to the corresponding view-state
                // While oddsBoosts is null the update returns null, so the position is dropped
                // rather than stored.
                oddsBoosts.update { current ->
                    current?.let { // Left unset while no odds-boosts are loaded
                        OddsBoostsData(
                            bets = it.bets,
                            scrollPosition = event.position
                        )
                    }
                }
            }
            else -> throw UnsupportedEventException(event)
        }
    }

    /**
     * Implementations report through callback and should return only when loading is finished,
     * because isLoading is cleared as soon as this returns.
     */
    abstract suspend fun loadPreMatches(
        serviceInteractor: ServiceInteractor,
        callback: PreMatchesCallback
    )

    // Odds-boost bets together with the scroll position of their row
    internal data class OddsBoostsData(
        val bets: ImmutableList<OddsBoostBet>,
        val scrollPosition: ScrollPosition?
    )

    /**
     * The methods may be called in any order during loadPreMatches. Each one updates a separate
     * state flow.
     */
    interface PreMatchesCallback {
        fun onPreMatchesLoaded(preMatches: ImmutableList<PreMatch>, oddsBoostBet: List<OddsBoostBet>)
        fun onError(e: Resource.Error)
        fun onHeaderChanged(title: String)
    }
}
