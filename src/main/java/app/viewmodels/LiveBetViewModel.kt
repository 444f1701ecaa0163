/*
 * Builds the live betting screen's state and turns screen events into state changes, tracker
 * calls, quickbet calls and bet-slip toggles. Each load refreshes the repository, hands the live
 * events to the tracker as categories and stores the upcoming matches. The combined flow regroups
 * the categories by sport and league and maps both lists to items with the session's odd format,
 * the slip's selected ids and the free bets. uiState lays those lists and the quickbet over
 * screenState, which alone holds loading, scroll position and the one pending navigation event.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alleto.JalveDorManager
import app.bet.quickbet.QuickbetManager
import app.cache.BalanceCache
import app.cyrofen.screen.LiveBetViewState
import app.events.BetSelectEvent
import app.events.ClearEvent
import app.events.EventHandler
import app.events.QuickbetEvent
import app.events.RefreshScreen
import app.events.ReloadData
import app.events.ScreenEvent
import app.events.ScreenLifecycleEvent
import app.events.SportEvent
import app.events.UnsupportedEventException
import app.events.UpdateScrollPositionEvent
import app.jalvedor.JalveDorSelector
import app.jalvedor.JalvedorSource
import app.live.subscription.SubscriptionType
import app.mapper.BetSectionMapper
import app.mapper.toLiveEvents
import app.mapper.toPreMatches
import app.models.LiveRepositoryImpl
import app.models.interfaces.LiveRepository
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.nav.AppRoute
import app.nav.InquiryOrigin
import app.network.ServiceInteractor
import app.talrefen.SourceHolder
import app.talrefen.TalreFenManager
import app.ui.effects.NavEvent
import app.ui.error.UiError
import app.ui.error.UiErrorMapper
import com.belmenix.app.R
import com.belmenix.app.entities.domain.BetSelectData
import com.belmenix.app.entities.domain.EventItemData
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.LeagueEvents
import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.entities.domain.LeagueMeta
import com.belmenix.app.entities.domain.LiveEvent
import com.belmenix.app.entities.domain.PreMatch
import com.belmenix.app.entities.domain.SportDetails
import com.belmenix.app.entities.domain.SportDetailsWithLeagueEvents
import com.belmenix.app.entities.domain.SportId
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.domain.livecategories.LiveCategories
import com.belmenix.app.entities.domain.livecategories.LiveCategory
import com.belmenix.app.entities.domain.livecategories.LiveCategoryDetails
import com.belmenix.app.entities.domain.livecategories.LiveCategoryEvents
import com.belmenix.app.entities.domain.livecategories.LiveCategoryKey
import com.belmenix.app.nav.params.concrete.createEventDetailWebScreenParam
import com.belmenix.app.nav.params.concrete.createWebScreenParam
import com.belmenix.app.entities.dto.FreebetDto
import com.belmenix.app.entities.dto.LiveEventGroupedDto
import java.lang.ref.WeakReference
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Live betting screen (CyroFen). The live events come from [LiveRepository] (POST
 * live/eventsgrouped); they are handed to a [TalreFenManager] as live categories, whose SignalR
 * subscription keeps them up to date while the screen is shown. The state groups them by sport and
 * league, with the upcoming events of the same answer below them and the open quickbet.
 */
class LiveBetViewModel(
    private val serviceInteractor: ServiceInteractor,
    private val sessionModel: SessionModel,
    private val jalveDorManager: JalveDorManager,
    private val balanceCache: BalanceCache,
    private val liveRepository: LiveRepository,
    private val sourceHolder: SourceHolder,
    private val quickbetManager: QuickbetManager,
    private val errorMapper: UiErrorMapper,
    private val stringProvider: StringProvider,
) : ViewModel(), EventHandler, QuickbetManager.LoginListener {

    /** Keeps the live categories of the last load up to date through the live updates. */
    private val liveTracker = TalreFenManager(viewModelScope, sourceHolder.source, SubscriptionType.Live)

    /**
     * Upcoming matches from the last successful load; starts empty, is replaced on each success
     * and is left as it is on an error.
     */
    private val upcoming = MutableStateFlow<ImmutableList<PreMatch>>(persistentListOf())

    /** What the view model sets itself: loading flag, scroll position and pending navigation. */
    private val screenState = MutableStateFlow(LiveBetViewState(isLoading = true))

    /**
     * Recomputes both lists whenever any of the five sources emits, and only after each has
     * emitted once. The selected ids and free bets are inputs, so toggling a bet remaps every
     * item. The result is a pair: the sports map first, the upcoming items second.
     */
    private val events = combine(
        liveTracker.categories,
        upcoming,
        sessionModel.walletsFlow,
        jalveDorManager.observeBetIds(),
        balanceCache.freebets,
    ) { categories, upcomingMatches, session, selectedIds, freebets ->
        toSports(categories, session, selectedIds, freebets) to toUpcoming(upcomingMatches, session, selectedIds, freebets)
    }

    /**
     * The sports, upcoming events and quickbet fields of screenState are always overwritten here,
     * so setting them in screenState has no effect. Until all three sources have emitted, uiState
     * holds the screenState value it was built with, which has isLoading true.
     */
    val uiState: StateFlow<LiveBetViewState> = combine(
        events,
        quickbetManager.uiState,
        screenState,
    ) { (sports, upcomingEvents), quickbet, screen ->
        screen.copy(sports = sports, upcomingEvents = upcomingEvents, quickbetContainer = quickbet)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, screenState.value)

    init {
        // Kotlin runs initializers and init blocks in declaration order, so liveTracker, upcoming
        // and screenState already exist when reload uses them.
        reload()
    }

    fun onViewEvent(event: ScreenEvent) = dispatch(event)

    override fun dispatch(event: ScreenEvent) {
        // Any event without a branch here ends in UnsupportedEventException, so a new event the
        // screen sends needs its own branch.
        when (event) {
            is UpdateScrollPositionEvent -> screenState.update { it.copy(scrollPosition = event.position) }
            // The screen sends this once it handled the pending navigation event.
            ClearEvent -> screenState.update { it.copy(navEvent = null) }
            // The tracker is paused and resumed with the screen, which limits its live updates to
            // while the screen is shown; reload also resumes it after each successful load.
            ScreenLifecycleEvent.OnScreenResume -> liveTracker.resume()
            ScreenLifecycleEvent.OnScreenPause -> liveTracker.pause()
            RefreshScreen, ReloadData -> reload()
            is SportEvent.SelectNowSport -> liveTracker.selectSportById(event.sportId)
            is BetSelectEvent.SelectBet -> toggleBet(event.betSelectData)
            is QuickbetEvent.SelectBet -> toggleBet(event.betSelectData)
            is QuickbetEvent.NavigateToEventDetails -> navigate(
                NavEvent.RouteNavigation(
                    route = AppRoute.Web,
                    param = createEventDetailWebScreenParam(
                        eventId = event.eventId,
                        isLive = true,
                        baseUrlParams = serviceInteractor.createBaseUrlParams(),
                    ),
                )
            )
            is QuickbetEvent.SaveQuickbet -> quickbetManager.saveQuickbet(
                event.amount,
                event.freebetId,
                JalvedorSource.Live,
                WeakReference(this),
            )
            is QuickbetEvent.ChangeQuickbetStake -> quickbetManager.updateStake(event.amount)
            is QuickbetEvent.UpdateSelectedFreebetForQuickbet -> quickbetManager.selectFreebet(event.freebetBonusId)
            QuickbetEvent.QuickbetAcceptNewOdds -> quickbetManager.acceptNewQuickbetOdds()
            // Only the quickbet closes; its bet stays on the slip, unlike
            // RemoveBetAndCloseQuickbetUI, which also takes the bet off.
            QuickbetEvent.CloseQuickbetUI -> quickbetManager.reset()
            QuickbetEvent.ToggleTaxInfoVisibility -> quickbetManager.toggleTaxAll()
            is QuickbetEvent.RemoveBetAndCloseQuickbetUI -> removeQuickbetBet(event)
            is QuickbetEvent.GoToPayin -> navigate(
                NavEvent.RouteNavigation(
                    AppRoute.Web,
                    createWebScreenParam(
                        event.absoluteUrl,
                        title = stringProvider.getString(R.string.nav_bar_payin_now),
                        screenNameSuffix = InquiryOrigin.PAYIN,
                    ),
                )
            )
            is QuickbetEvent.OpenInfoUrl -> navigate(
                NavEvent.RouteNavigation(AppRoute.Web, createWebScreenParam(event.absoluteUrl, screenNameSuffix = InquiryOrigin.LIVE_EVENT_DETAIL))
            )
            else -> throw UnsupportedEventException(event)
        }
    }

    /** A quickbet save needs a logged-in user: send the user to the log-in screen. */
    override fun onLoginRequired() {
        // Goes through the same single navEvent slot as every other navigation, so the screen sees
        // it in uiState until it sends ClearEvent.
        navigate(NavEvent.RouteNavigation(route = AppRoute.Login))
    }

    private fun navigate(navEvent: NavEvent) {
        // One slot only: a second navigate before the screen sends ClearEvent replaces the first
        // event, which is then never handled.
        screenState.update { it.copy(navEvent = navEvent) }
    }

    /**
     * The slip takes or drops the odd; a live odd that is then the slip's only bet opens the
     * quickbet for it (JalveDorSelector).
     */
    private fun toggleBet(data: BetSelectData) {
        // Both bet-select events end here; the selector gets ::navigate, so any navigation it asks
        // for lands in screenState like the rest.
        JalveDorSelector.handleBetSelect(data, jalveDorManager, quickbetManager, "live", ::navigate)
    }

    /** The quickbet's bet can't be placed (locked, expired): it leaves the bet slip and the quickbet closes. */
    private fun removeQuickbetBet(event: QuickbetEvent.RemoveBetAndCloseQuickbetUI) {
        // Read before reset() so the sport and league come from the quickbet as it stood when the
        // event arrived; without metadata they fall back to SportId.live and LeagueId.Empty.
        val meta = quickbetManager.quickbetState.value.infosOrNull?.eventMetaData
        quickbetManager.reset()
        val data = BetSelectData(event.eventId, true, event.outcomeId, event.marktetId, meta?.sportId ?: SportId.live, meta?.leagueId ?: LeagueId.Empty)
        // The slip's selected ids reach the lists through observeBetIds, so the outcome's selected
        // mark follows this change.
        jalveDorManager.toggleBet(data, false, "live")
    }

    /**
     * Loads the live events again and hands them to the live tracker, which then (re)subscribes to
     * their live updates. An error shows a snack bar and keeps the events already shown.
     */
    private fun reload() {
        viewModelScope.launch {
            // isLoading is set for the whole load and cleared at the end whether the result was a
            // success, an error or anything else.
            screenState.update { it.copy(isLoading = true) }
            // The result is read from liveEvents after refresh returns, so the branch below sees
            // whatever that flow holds at that moment.
            liveRepository.refresh()
            // Any other kind of Resource leaves the shown data and the tracker untouched.
            when (val result = (liveRepository as LiveRepositoryImpl).liveEvents.value) {
                is Resource.Success -> {
                    // setCategories comes before resume so the tracker subscribes for the newly
                    // loaded categories; resume runs here even before the screen has sent
                    // OnScreenResume.
                    liveTracker.setCategories(result.data.toLiveCategories())
                    liveTracker.resume()
                    // A missing upcoming list becomes an empty one; the assignment alone makes
                    // events recompute.
                    upcoming.value = result.data.upcoming.orEmpty().toPreMatches()
                }
                is Resource.Error -> {
                    val uiError = errorMapper.toUiError(result, ReloadData)
                    // Only a Generic error carries a description to show; any other kind falls
                    // back to the generic error text. The tracker and upcoming keep their values,
                    // so the shown events stay.
                    val text = (uiError as? UiError.Generic)?.description ?: stringProvider.getString(R.string.generic_error)
                    navigate(NavEvent.ShowSnackBar(text))
                }
                else -> Unit
            }
            screenState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * All live events as the "all" category, and one category per sport in the sports' order
     * (positions 0 and 1 are kept for the all and country categories).
     */
    private fun LiveEventGroupedDto.toLiveCategories(): LiveCategories {
        // Flattens every group's leagues into one event list; leagues are rebuilt per sport in
        // toSports from each event's own league.
        val allEvents = groups.flatMap { group -> group.leagues.flatMap { it.events } }.toLiveEvents()
        // With no events at all there is no all category (null), not an empty one.
        val all = allEvents.takeIf { it.isNotEmpty() }?.let { LiveCategory.All(LiveCategoryEvents(it), 0) }
        // Events without a sport appear only in the all category. Sports sort by their order,
        // shifted by 2, e.g. order 0 becomes 2 and order 3 becomes 5. Grouping is by the whole
        // sport value; two differing values with the same id give one key, and associate keeps the
        // later.
        val sports = allEvents
            .filter { it.sport != null }
            .groupBy { it.sport!! }
            .entries
            .sortedBy { it.key.order }
            .associate { (sport, sportEvents) ->
                LiveCategoryKey.Sport(sport.id) to LiveCategoryDetails.Sport(
                    sport.name.text.orEmpty(),
                    LiveCategoryEvents(sportEvents.toImmutableList()),
                    sport.order + 2,
                )
            }
            .toImmutableMap()
        // No second category is built here; only the all category and the sports are filled.
        return LiveCategories(all, null, sports)
    }

    /** The sports of the live categories in their order, each with its events grouped by league. */
    private fun toSports(
        categories: LiveCategories,
        session: IwSession,
        selectedIds: Set<Int>,
        freebets: List<FreebetDto>,
    ): ImmutableMap<SportId, SportDetailsWithLeagueEvents> = categories.sports.entries
        .sortedBy { it.value.order }
        .associate { (key, details) ->
            key.sportId to SportDetailsWithLeagueEvents(
                sportDetails = SportDetails(details.name, details.events.totalCount),
                leagueEvents = details.events.visibleList
                    .groupBy { it.league ?: LeagueMeta.Empty }
                    .entries
                    .associate { (league, leagueEvents) ->
                        league.id to LeagueEvents(league, leagueEvents.toItems(session, selectedIds, freebets))
                    }
                    .toImmutableMap(),
            )
        }
        .toImmutableMap()

    /**
     * Maps one league's live events to list items with the session's odd format, the selected
     * outcome ids and the free bets.
     */
    private fun List<LiveEvent>.toItems(
        session: IwSession,
        selectedIds: Set<Int>,
        freebets: List<FreebetDto>,
    ): ImmutableList<EventItemData> = with(BetSectionMapper) {
        toLiveEventItems(session.oddFormat, selectedIds, freebets, null)
    }

    private fun toUpcoming(
        matches: List<PreMatch>,
        session: IwSession,
        selectedIds: Set<Int>,
        freebets: List<FreebetDto>,
    ): ImmutableList<EventItemData> = with(BetSectionMapper) {
        matches.toEventItems(session.oddFormat, selectedIds, freebets)
    }
}
