/*
 * Backs a sports betting screen. It loads the sports list, the league categories of one sport, or
 * today's games, and exposes everything as a single BetsViewState flow. Screen events enter
 * through dispatch, which either updates private MutableStateFlows directly or launches coroutines
 * in viewModelScope. Those coroutines fetch through ServiceInteractor and turn each Resource into
 * screen data or a UiError. Two combined flows build the sport view and the today view, and the
 * selected top-level sport id decides which one reaches the state. Every change to the sport view
 * goes through a queue that one job drains in order.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adaptive.ScrollPosition
import app.alleto.JalveDorManager
import app.cache.BalanceCache
import app.events.UnsupportedEventException
import app.events.ClearEvent
import app.events.ErrorEvent
import app.events.EventHandler
import app.events.HyperlinkEvent
import app.events.QuickbetEvent
import app.events.ScreenEvent
import app.events.SportEvent
import app.events.SportsEvent
import app.events.UpdateScrollPositionEvent
import app.footer.GreeceFooter
import app.logging.Logger
import app.mapper.toLeagueCategories
import app.mapper.toLeagues
import app.mapper.toSportDetailsMap
import app.models.interfaces.SessionModel
import app.models.interfaces.SettingsModel
import app.models.interfaces.StringProvider
import app.nav.AppRoute
import app.network.ServiceInteractor
import app.oddsboost.OddsBoostItem
import app.ui.effects.NavEvent
import app.ui.effects.NavEvent.OpenUrl
import app.ui.effects.NavEvent.RouteNavigation
import app.ui.error.UiError
import app.ui.error.UiErrorMapper
import com.belmenix.app.entities.domain.BettingOfferLeague
import com.belmenix.app.entities.domain.BettingOfferSports
import com.belmenix.app.entities.domain.EventItemData
import com.belmenix.app.entities.domain.GamesToday
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.League
import com.belmenix.app.entities.domain.LeagueCategoryId
import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.entities.domain.SportDetails
import com.belmenix.app.entities.domain.SportId
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.dto.BettingOfferLeagueCategoriesDto
import com.belmenix.app.entities.dto.BettingOfferSportsDto
import com.belmenix.app.entities.dto.GamesTodayDto
import com.belmenix.app.nav.params.concrete.createEventDetailWebScreenParam
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicReference

/**
 * Implements EventHandler, so the screen hands every event to dispatch, and onViewEvent is only
 * another entry to dispatch.
 */
class BetsViewModel(
    private val sessionModel: SessionModel,
    private val settingsStore: SettingsModel,
    private val resourceFetcher: ServiceInteractor,
    private val resources: StringProvider,
    private val jalveDorManager: JalveDorManager,
    private val balanceCache: BalanceCache,
    private val errorHandler: UiErrorMapper,
) : ViewModel(), EventHandler {

    private val isLoading = MutableStateFlow(false)
    private val sideEffectCommand = MutableStateFlow<NavEvent?>(null)
    private val uiError = MutableStateFlow<UiError?>(null)
    private val scrollState = MutableStateFlow(BetsScreenScrollState())
    private val topLevelSports = MutableStateFlow<Map<SportId, SportDetails>>(emptyMap())
    private val showTopLevelSportsRow = MutableStateFlow(true)
    /**
     * Starts from the settings model's count, and handleSelectSportEvent writes each later choice
     * back through setSelected. When this equals SportId.Today, the today view is shown instead of
     * the sport view.
     */
    private val selectedTopLevelSportId = MutableStateFlow(settingsStore.count)

    private val topLevelExpandedState = MutableStateFlow<Map<LeagueCategoryId, Boolean>>(emptyMap())

    private val leagueExpandedState = MutableStateFlow<Map<LeagueId, Boolean>>(emptyMap())

    private val sportsDetailsMap = MutableStateFlow<Map<SportId, SportDetails>>(emptyMap())

    /**
     * Written only inside enqueueSportUpdate, so changes to the sport view are applied one after
     * another in the order they were queued.
     */
    private val screenData = MutableStateFlow(ScreenData.Sport())

    private val sportUiError = MutableStateFlow<UiError?>(null)

    /**
     * Holds the expanded or collapsed flags for categories and leagues. It is kept apart from
     * screenData so that toggling a section does not go through the update queue, and sportData
     * merges the two on each emission.
     */
    val expandedSectionState = MutableStateFlow(ExpandedSectionState())

    /**
     * This flow and the next three feed only todayData. loadGamesToday fills them, and
     * selectTodaySport changes the selected id.
     */
    private val sportsBySportId = MutableStateFlow<Map<SportId, SportDetails>>(emptyMap())

    private val selectedSportId = MutableStateFlow<SportId?>(null)

    private val leagues = MutableStateFlow<List<League>>(emptyList())

    private val gamesUiError = MutableStateFlow<UiError?>(null)

    /**
     * The combine overloads for more than five flows hand the lambda an Array<Any?>, so every
     * element is cast back by its position.
     */
    @Suppress("UNCHECKED_CAST")
    val screenState: StateFlow<BetsViewState> = run {
        // Only positions 4, 6 and 8 are read. The other flows exist only to trigger a recompute,
        // for example when the wallet or bet ids change. A non-null sportUiError always wins, so a
        // failed category load shows Error even while older topSections are still stored.
        val sportData = combine(
            sessionModel.walletsFlow,
            topLevelExpandedState,
            leagueExpandedState,
            sportsDetailsMap,
            screenData,
            jalveDorManager.observeBetIds(),
            sportUiError,
            balanceCache.freebets,
            expandedSectionState,
        ) { values ->
            val error = values[6] as UiError?
            if (error != null) {
                ScreenData.Error(error)
            } else {
                (values[4] as ScreenData.Sport).copy(expandedState = values[8] as ExpandedSectionState)
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, ScreenData.Empty)

        // leagueEvents is a LinkedHashMap, so leagues keep the order they came in from the server.
        // Each league's events go through applyBetStates with the freebets (position 6), the
        // session's odd format (position 0) and the observed bet ids (position 4).
        val todayData = combine(
            sessionModel.walletsFlow,
            sportsBySportId,
            selectedSportId,
            leagues,
            jalveDorManager.observeBetIds(),
            gamesUiError,
            balanceCache.freebets,
        ) { values ->
            val error = values[5] as UiError?
            if (error != null) {
                ScreenData.Error(error)
            } else {
                ScreenData.Today(
                    sports = values[1] as Map<SportId, SportDetails>,
                    selectedSportId = values[2] as SportId?,
                    leagueEvents = (values[3] as List<League>).associateTo(LinkedHashMap()) { league ->
                        league.id to Section(league.id, league.name, false, league.events.applyBetStates(values[6] as List<*>, (values[0] as IwSession).oddFormat, values[4] as Set<*>))
                    },
                )
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, ScreenData.Empty)

        // Each stage uses stateIn with SharingStarted.Lazily: upstream collection starts with the
        // first subscriber and then keeps running for the life of viewModelScope. Until the first
        // values arrive, subscribers see BetsViewState() with empty screen data.
        combine(
            isLoading,
            topLevelSports,
            showTopLevelSportsRow,
            selectedTopLevelSportId,
            combine(sportData, todayData, selectedTopLevelSportId, ::createScreenData)
                .stateIn(viewModelScope, SharingStarted.Lazily, ScreenData.Empty),
            uiError,
            scrollState,
            sideEffectCommand,
        ) { values ->
            BetsViewState(
                isLoading = values[0] as Boolean,
                topLevelSports = values[1] as Map<SportId, SportDetails>,
                showTopLevelSportsRow = values[2] as Boolean,
                selectedTopLevelSportId = values[3] as SportId,
                screenData = values[4] as ScreenData,
                uiError = values[5] as UiError?,
                scrollState = values[6] as BetsScreenScrollState,
                sideEffectCommand = values[7] as NavEvent?,
            )
        }.stateIn(viewModelScope, SharingStarted.Lazily, BetsViewState())
    }

    /**
     * Holds the job that is currently draining pendingUpdates, or null before the first update.
     */
    private val updateJob = AtomicReference<Job?>(null)

    private val pendingUpdates = ConcurrentLinkedQueue<(ScreenData.Sport) -> ScreenData.Sport>()

    /**
     * A success with null sports becomes an empty map rather than an error. An Error is handed
     * back as it is.
     */
    private suspend fun fetchBettingOfferSports(): Resource<BettingOfferSports> {
        val resource: Resource<BettingOfferSportsDto> =
            resourceFetcher.apiCall(null) { api, culture -> api.getBettingOfferSports(culture) }
        return when (resource) {
            is Resource.Success -> {
                val data = resource.data
                Resource.Success(BettingOfferSports(data.sports?.toSportDetailsMap() ?: persistentMapOf()))
            }
            is Resource.Error -> resource
        }
    }

    /**
     * Starts the category load, the sports fetch and the today load at the same time. It waits for
     * the first and third before reading the second. Only the sports fetch decides the Boolean
     * result. Category and today failures are recorded in sportUiError and gamesUiError by the
     * load functions themselves.
     */
    private suspend fun loadInitialData(): Boolean {
        isLoading.update { true }
        jalveDorManager.reload()
        val sportCategories = viewModelScope.async { loadSportCategories(selectedTopLevelSportId.value, true) }
        val bettingOfferSports = viewModelScope.async { fetchBettingOfferSports() }
        awaitAll(sportCategories, viewModelScope.async { loadGamesToday(selectedSportId.value) })
        val resource = bettingOfferSports.await()
        if (resource is Resource.Success) {
            val sports = resource.data.sports
            topLevelSports.update {
                // Map plus keeps insertion order, so Today always comes first in the row. If the
                // server also listed SportId.Today, its details would replace these but stay in
                // the first position.
                mapOf(SportId.Today to SportDetails(resources.getString(2131886811), 0)) + sports
            }
        }
        // The loading flag is cleared before the error is mapped. ErrorEvent.Retry is passed
        // along, and dispatch answers it by running this function again.
        if (resource is Resource.Error) {
            isLoading.update { false }
            Logger.d("standardErrorHandler: $resource")
            errorHandler.handleError(resource, ErrorEvent.Retry, uiError)
            return false
        }
        // A general error only clears after a full successful pass through this function.
        uiError.update { null }
        isLoading.update { false }
        return true
    }

    /** The screen's events, under the name the destinations bind. */
    fun onViewEvent(event: ScreenEvent) = dispatch(event)

    /**
     * OnScreenPause does nothing, while every OnScreenResume reloads all initial data. Any event
     * not listed here throws UnsupportedEventException.
     */
    override fun dispatch(event: ScreenEvent) {
        when (event) {
            is SportsEvent.OnScreenPause -> return
            is SportsEvent.OnScreenResume -> viewModelScope.launch { loadInitialData() }
            is SportsEvent.LeagueSelection -> {
                // Picks a pure transform, so the toggle is applied atomically inside
                // expandedSectionState.update.
                val update = when (event) {
                    is SportsEvent.LeagueSelection.LeagueCategory -> leagueCategorySelectionUpdate(event)
                    is SportsEvent.LeagueSelection.League -> leagueSelectionUpdate(event)
                }
                expandedSectionState.update { update(it) }

                // Only league toggles fetch events. A fetch runs on every toggle, including the
                // one that collapses the league.
                if (event is SportsEvent.LeagueSelection.League) {
                    viewModelScope.launch { loadEventsForLeague(event.leagueId) }
                }
            }
            is SportsEvent.SelectTodaySport -> {
                // The loading flag is set before the coroutine starts, so the next state emission
                // already shows loading. selectTodaySport clears it.
                isLoading.update { true }
                viewModelScope.launch { selectTodaySport(event.sportId) }
            }
            is SportsEvent.LoadToday -> {
                isLoading.update { true }
                viewModelScope.launch { loadToday() }
            }
            is SportsEvent.LoadSport -> handleSelectSportEvent(SportEvent.SelectNowSport(event.sportId))
            is SportsEvent.UpdateSportsRowVisibility -> showTopLevelSportsRow.update { event.visible }
            is SportsEvent.PersistOddsBoostRowScrollPosition -> {
                // Positions are stored per pair of category and league, and a newer position
                // replaces the older one for the same pair.
                val key = OddsBoostScrollPositionKey(event.leagueCategoryId, event.leagueId)
                scrollState.update { current ->
                    current.copy(
                        oddsBoost = (current.oddsBoost + (key to event.position)).toImmutableMap()
                    )
                }
            }
            is SportEvent.SelectNowSport -> {
                handleSelectSportEvent(event)
            }
            is UpdateScrollPositionEvent -> {
                // Only the two keys listed move a position. Any other key leaves the scroll state
                // unchanged.
                scrollState.update { state ->
                    when (event.key) {
                        "KEY_SPORT_ROW" -> state.copy(topLevelSportsRow = event.position)
                        "SCROLL_KEY_BETS" -> state.copy(verticalList = event.position)
                        else -> state
                    }
                }
            }
            is QuickbetEvent.NavigateToEventDetails -> {
                // Stays in sideEffectCommand until a ClearEvent arrives, so the navigation remains
                // in every state emission until then.
                val command = RouteNavigation(
                    route = AppRoute.SportsEvent,
                    param = createEventDetailWebScreenParam(event.eventId, false, resourceFetcher.createBaseUrlParams()),
                    popInstructions = emptyList()
                )
                sideEffectCommand.update { command }
            }
            is QuickbetEvent.SelectBet -> {
                val betSelectData = event.betSelectData
                // Toggling is suspending, so it runs in viewModelScope and tags its source as
                // "bets".
                viewModelScope.launch { jalveDorManager.toggleBet(betSelectData, fromNotification = false, toggleSource = "bets") }
            }
            is ClearEvent -> sideEffectCommand.update { null }
            is HyperlinkEvent -> {
                // OpenUrl carries ClearEvent. When that event comes back through dispatch, the
                // command is set to null.
                val command = OpenUrl(event.externalUrl, ClearEvent)
                sideEffectCommand.update { command }
            }
            is ErrorEvent.Retry -> viewModelScope.launch { loadInitialData() }
            else -> throw UnsupportedEventException(event)
        }
    }

    /**
     * A missing id counts as false, so the first selection of category 7 stores true and the
     * second stores false.
     */
    private fun leagueCategorySelectionUpdate(
        event: SportsEvent.LeagueSelection.LeagueCategory,
    ): (ExpandedSectionState) -> ExpandedSectionState = { state ->
        val id = event.leagueCategoryId
        state.copy(topLevel = state.topLevel.toMutableMap().apply { put(id, !(state.topLevel[id] ?: false)) })
    }

    /**
     * Works the same way as the category toggle, but on the league-level map.
     */
    private fun leagueSelectionUpdate(
        event: SportsEvent.LeagueSelection.League,
    ): (ExpandedSectionState) -> ExpandedSectionState = { state ->
        val id = event.leagueId
        state.copy(leagueLevel = state.leagueLevel.toMutableMap().apply { put(id, !(state.leagueLevel[id] ?: false)) })
    }

    /**
     * Both steps go through the queue, so loading=true is always applied before the loaded events.
     * The bet ids and odd format are read once, when the request starts.
     */
    private suspend fun loadEventsForLeague(leagueId: LeagueId) {
        enqueueSportUpdate { sport -> sport.updateSection(leagueId) { it.copy(loading = true) } }
        val events = resourceFetcher.getLeagueEvents(leagueId, sessionModel.walletsFlow.value.oddFormat, jalveDorManager.observeBetIds().value)
        enqueueSportUpdate { sport -> sport.updateSection(leagueId) { it.copy(loading = false, events = events) } }
    }

    /**
     * Rebuilds every top section and transforms every section whose id matches. If the league is
     * no longer listed, for example after a sport change cleared topSections, nothing changes.
     */
    private fun ScreenData.Sport.updateSection(leagueId: LeagueId, transform: (Section) -> Section): ScreenData.Sport =
        copy(topSections = topSections.map { top ->
            top.copy(sections = top.sections.map { if (it.leagueId == leagueId) transform(it) else it })
        })

    /**
     * The selection is stored before the fetch, so todayData marks the sport at once. The loading
     * flag is cleared whether the fetch succeeds or fails.
     */
    private suspend fun selectTodaySport(sportId: SportId) {
        selectedSportId.update { sportId }
        loadGamesToday(sportId)
        isLoading.update { false }
    }

    private suspend fun loadToday() {
        loadGamesToday(selectedSportId.value)
        isLoading.update { false }
    }

    fun createDefaultError(): UiError.Generic =
        UiError.Generic(resources.getString(2131886805), resources.getString(2131886804))

    /**
     * With a null id, the request carries no sport filter. Otherwise the id's Int value is sent,
     * and the server's selected id is mapped back through SportId.ofInt.
     */
    suspend fun fetchGamesToday(sportId: SportId?): Resource<GamesToday> {
        val resource: Resource<GamesTodayDto> = if (sportId == null) {
            resourceFetcher.apiCall(null) { api, culture -> api.getGamesToday(culture) }
        } else {
            resourceFetcher.apiCall(null) { api, culture -> api.getGamesToday(culture, sportId.toInt()) }
        }
        return when (resource) {
            is Resource.Success -> {
                val data = resource.data
                Resource.Success(
                    GamesToday(
                        SportId.ofInt(data.selectedSportId),
                        data.sports.toSportDetailsMap(),
                        data.leagues.toLeagues(),
                    )
                )
            }
            is Resource.Error -> resource
        }
    }

    /**
     * Categorized entries keep their leagues as sections with no events and loading=false. The
     * icon falls back to the country when it is null or empty. Categorized entries come before
     * uncategorized ones in the result.
     */
    suspend fun fetchLeagueCategories(sportId: SportId): Resource<List<TopSection>> {
        val resource: Resource<BettingOfferLeagueCategoriesDto> =
            resourceFetcher.apiCall(null) { api, culture -> api.getLeagues(culture, sportId.toInt()) }
        return when (resource) {
            is Resource.Success -> {
                val data = resource.data
                val league = BettingOfferLeague(
                    data.categories.toLeagueCategories(),
                    data.uncategorizedLeagues.toLeagueCategories(),
                )
                val categorized = league.categories.map { category ->
                    TopSection(
                        category.id,
                        category.name ?: "",
                        if (!category.icon.isNullOrEmpty()) category.icon else category.country,
                        category.leagues.map { Section(it.id, it.name, false) },
                    )
                }
                // Uncategorized leagues become a top section holding a single section for the league itself
                val uncategorized = league.uncategorizedLeagues.map { category ->
                    TopSection(
                        category.id,
                        category.name ?: "",
                        if (!category.icon.isNullOrEmpty()) category.icon else category.country,
                        listOf(Section(LeagueId.ofInt(category.id.toInt()), category.name ?: "", false)),
                    )
                }
                Resource.Success(categorized + uncategorized)
            }
            is Resource.Error -> resource
        }
    }

    /**
     * The selection is persisted and shown right away. The old categories are cleared through the
     * queue so they do not remain while the new fetch runs.
     */
    internal fun handleSelectSportEvent(event: SportEvent.SelectNowSport) {
        settingsStore.setSelected(event.sportId)
        selectedTopLevelSportId.update { event.sportId }
        enqueueSportUpdate { it.copy(topSections = emptyList()) }
        viewModelScope.launch {
            isLoading.update { true }
            // For Today, the games are loaded for whichever today sport is already selected, or
            // with no filter if none is selected yet.
            if (event.sportId == SportId.Today) {
                loadGamesToday(selectedSportId.value)
            } else {
                loadSportCategories(event.sportId, false)
            }
            isLoading.update { false }
        }
    }

    /**
     * fallbackToToday is true only from loadInitialData. There, an empty category list switches
     * the row to Today and resets the sport view to its defaults.
     */
    suspend fun loadSportCategories(sportId: SportId, fallbackToToday: Boolean) {
        val resource = fetchLeagueCategories(sportId)
        if (resource is Resource.Success) {
            val data = resource.data
            if (data.isEmpty() && fallbackToToday) {
                selectedTopLevelSportId.update { SportId.Today }
                enqueueSportUpdate { ScreenData.Sport() }
            } else {
                enqueueSportUpdate { it.copy(sportId = sportId, topSections = data) }
            }
            sportUiError.update { null }
        }
        if (resource is Resource.Error) {
            // The retry event takes the top-level id that is current when the error is built,
            // which can differ from sportId if the user switched in the meantime.
            sportUiError.update {
                UiError.Generic(
                    resources.getString(2131886367),
                    resources.getString(2131886366),
                    true,
                    resources.getString(2131886365),
                    SportsEvent.LoadSport(selectedTopLevelSportId.value),
                )
            }
            // Clearing the sections means a retry starts from an empty list rather than from stale
            // categories.
            enqueueSportUpdate { it.copy(topSections = emptyList()) }
        }
    }

    /**
     * On success, all four today flows are replaced together. On error, the earlier sports and
     * leagues stay stored, but the error takes precedence in todayData.
     */
    suspend fun loadGamesToday(sportId: SportId?) {
        val resource = fetchGamesToday(sportId)
        if (resource is Resource.Success) {
            val data = resource.data
            sportsBySportId.update { data.sports }
            // With no earlier selection, the first sport key in the response is used. Otherwise
            // the server's selectedSportId is used, even when null.
            selectedSportId.update { current ->
                if (current == null) data.sports.keys.firstOrNull() else data.selectedSportId
            }
            leagues.update { data.leagues }
            gamesUiError.update { null }
        }
        if (resource is Resource.Error) {
            gamesUiError.update {
                UiError.Generic(
                    resources.getString(2131886367),
                    resources.getString(2131886366),
                    true,
                    resources.getString(2131886365),
                    SportsEvent.LoadToday,
                )
            }
        }
    }

    // Queued updates are applied to the sport screen data in order by a single running job
    fun enqueueSportUpdate(update: (ScreenData.Sport) -> ScreenData.Sport) {
        // The update is queued before the check, so a job that is still active will poll it.
        // Otherwise a new job drains the queue until poll returns null, and each update is applied
        // with an atomic StateFlow.update.
        pendingUpdates.offer(update)
        val job = updateJob.get()
        if (job != null && job.isActive) {
            return
        }
        updateJob.set(viewModelScope.launch {
            while (true) {
                val next = pendingUpdates.poll() ?: break
                screenData.update(next)
            }
        })
    }

    /**
     * Receives selectedTopLevelSportId as its own combine input, so switching to or from Today
     * flips the shown view without refetching.
     */
    private fun createScreenData(sportData: ScreenData, todayData: ScreenData, sportId: SportId): ScreenData =
        if (sportId == SportId.Today) todayData else sportData

    /**
     * Data-class equality lets equal category and league pairs address the same stored scroll
     * position.
     */
    data class OddsBoostScrollPositionKey(
        val leagueCategoryId: LeagueCategoryId,
        val leagueId: LeagueId,
    )

    /**
     * Keeps scroll positions in the view model, so they come back when the screen is rebuilt.
     */
    data class BetsScreenScrollState(
        val verticalList: ScrollPosition = ScrollPosition.Zero,
        val topLevelSportsRow: ScrollPosition = ScrollPosition.Zero,
        val oddsBoost: ImmutableMap<OddsBoostScrollPositionKey, ScrollPosition> = persistentMapOf(),
    )

    /**
     * These defaults are only the initial stateIn value, and each field is replaced by the
     * combined flows once they emit.
     */
    data class BetsViewState(
        val isLoading: Boolean = false,
        val topLevelSports: Map<SportId, SportDetails> = emptyMap(),
        val showTopLevelSportsRow: Boolean = true,
        val selectedTopLevelSportId: SportId = SportId.Live,
        val screenData: ScreenData = ScreenData.Empty,
        val uiError: UiError? = null,
        val greeceHCGFooter: GreeceFooter? = null,
        val scrollState: BetsScreenScrollState = BetsScreenScrollState(),
        val sideEffectCommand: NavEvent? = null,
    )

    /**
     * Empty comes before the first emission, Error carries the failure to show, Today holds the
     * games view and Sport holds the category view.
     */
    sealed interface ScreenData {

        data object Empty : ScreenData

        data class Error(
            val data: UiError,
        ) : ScreenData

        data class Today(
            val sports: Map<SportId, SportDetails>,
            val selectedSportId: SportId?,
            val leagueEvents: LinkedHashMap<LeagueId, Section>,
        ) : ScreenData

        /**
         * The sport id defaults to SportId.ofInt(-1) until loadSportCategories stores the sport it
         * fetched.
         */
        data class Sport(
            val sportId: SportId = SportId.ofInt(-1),
            val topSections: List<TopSection> = emptyList(),
            val expandedState: ExpandedSectionState = ExpandedSectionState(),
        ) : ScreenData
    }

    /**
     * The maps hold only ids that have been toggled at least once. Readers should treat an absent
     * id as collapsed, as the toggle functions do.
     */
    data class ExpandedSectionState(
        val topLevel: Map<LeagueCategoryId, Boolean> = emptyMap(),
        val leagueLevel: Map<LeagueId, Boolean> = emptyMap(),
    )

    /**
     * One league category: sectionId is the category id, iconName is the icon or the country
     * fallback, and sections are its leagues.
     */
    data class TopSection(
        val sectionId: LeagueCategoryId,
        val title: String,
        val iconName: String?,
        val sections: List<Section>,
    )

    /**
     * One league. loading is true only while loadEventsForLeague is waiting for its fetch, and
     * events stays empty until that fetch returns.
     */
    data class Section(
        val leagueId: LeagueId,
        val title: String,
        val loading: Boolean,
        val events: List<EventItemData> = emptyList(),
        val oddsBoosts: ImmutableList<OddsBoostItem> = emptyList<OddsBoostItem>().toImmutableList(),
    )
}
