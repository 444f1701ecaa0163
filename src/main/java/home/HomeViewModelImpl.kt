/*
 * Builds the home screen's state from a home-data request, a footer request, a hot-bets refresh
 * and several shared app flows. refresh() fetches and maps the data through loadHomeData and
 * writes each piece into its own MutableStateFlow. The second init block combines those flows with
 * the session, the bet IDs from jalvedorStore, free bets, live categories and quickbet state into
 * one flow per section, each built by a create* method. It then merges thirteen flows into
 * uiState. Live categories come from a TalreFenManager running on a child SupervisorJob of the
 * given scope, so that scope must carry a Job.
 */
package home

import android.net.Uri
import app.cache.BalanceCache
import app.alleto.JalveDorManager
import com.belmenix.app.R
import com.belmenix.app.entities.domain.Banner
import com.belmenix.app.entities.domain.BannerElement
import com.belmenix.app.entities.domain.BaseEvent
import com.belmenix.app.entities.domain.BetSelectData
import com.belmenix.app.entities.domain.ContentUrl
import com.belmenix.app.entities.domain.EventBetInfoData
import com.belmenix.app.entities.domain.EventId
import com.belmenix.app.entities.domain.EventItemData
import com.belmenix.app.entities.domain.Footer
import com.belmenix.app.entities.domain.Home
import com.belmenix.app.entities.domain.HotBets
import com.belmenix.app.entities.domain.Html
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.entities.domain.OddBoxRenderType
import com.belmenix.app.entities.domain.OddsBoostBet
import com.belmenix.app.entities.domain.Outcome
import com.belmenix.app.entities.domain.PreMatch
import com.belmenix.app.entities.domain.SportId
import com.belmenix.app.entities.domain.TopLinkId
import com.belmenix.app.entities.domain.Toplink
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.domain.livecategories.LiveCategories
import com.belmenix.app.entities.domain.livecategories.LiveCategory
import app.mapper.LiveCategoryMapRef
import com.belmenix.app.entities.dto.FreebetDto
import app.viewmodels.HomeViewModel.ActionBannerData
import app.viewmodels.HomeViewModel.TitleSubtitle
import app.viewmodels.HomeViewModel.BestsellerData
import app.viewmodels.HomeViewModel.ContentUrlItem
import app.viewmodels.HomeViewModel.FooterData
import app.viewmodels.HomeViewModel.FooterPartners
import app.viewmodels.HomeViewModel.FooterTrustItemData
import app.viewmodels.HomeViewModel.HeroBannerData
import app.viewmodels.HomeViewModel.HeroBannerElementData
import app.viewmodels.HomeViewModel.HomeViewState
import app.viewmodels.HomeViewModel.HotBetsOfferEventInfo
import app.viewmodels.HomeViewModel.HotBetOfferViewState
import app.viewmodels.HomeViewModel.HotBetsData
import app.viewmodels.HomeViewModel.NowLiveData
import app.viewmodels.HomeViewModel.HomeScrollState
import app.viewmodels.HomeViewModel.ToplinkItem
import app.models.OddsBoost
import app.ui.error.UiError
import app.ui.error.UiErrorMapper
import kotlinx.coroutines.CoroutineScope
import app.events.HomeEvent
import app.events.ScreenEvent
import app.footer.GreeceFooter
import format.formatAccountBalance
import okhttp3.HttpUrl
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import app.talrefen.TalreFenManager
import app.talrefen.SourceHolder
import app.logging.Logger
import app.mapper.SportOrderComparator
import app.mapper.BetSectionMapper.parseScore
import app.mapper.toPreMatches
import app.mapper.BetSectionMapper.toBetSectionState
import app.mapper.BetSectionMapper.toLiveEventItems
import app.mapper.FooterImageMapper.toFooterImageModels
import app.mapper.toOddsBoostBets
import app.mapper.EventIdMapper.validateEventId
import app.models.interfaces.Refresher
import app.models.interfaces.SessionModel
import app.models.interfaces.StringProvider
import app.ui.effects.NavEvent
import app.network.ServiceInteractor
import app.oddsboost.toOddsBoostItems
import app.bet.quickbet.QuickbetManager
import app.bet.quickbet.QuickbetContainer
import app.nav.AppRoute
import app.live.subscription.SubscriptionType
import app.util.Country
import app.util.currentCountry
import app.util.formatDateTime
import app.mapper.toMarket
import app.util.toSportDetails

/**
 * The view model for the home screen.
 */
class HomeViewModelImpl(
    val sessionStore: SessionModel,
    val repository: ServiceInteractor,
    val jalvedorStore: JalveDorManager,
    val balanceCache: BalanceCache,
    liveEventsSource: SourceHolder,
    val signalrBaseUrl: HttpUrl,
    val stringProvider: StringProvider,
    val quickbetManager: QuickbetManager,
    val refresher: Refresher,
    val webBaseUrl: HttpUrl,
    val versionName: String,
    val errorHandler: UiErrorMapper,
    val scope: CoroutineScope,
) : QuickbetManager.LoginListener {
    /**
     * Holds the live categories and the selected sport. The hero banner, now-live section and
     * findBaseEvent read it, and refresh pushes new categories into it with setCategories.
     */
    val liveTracker: TalreFenManager

    /**
     * This block must stay above the second init block, because init blocks and property
     * initializers run in declaration order and the combines below read liveTracker.
     */
    init {
        // Construction throws IllegalStateException when the scope has no Job. The tracker's
        // coroutines run under a SupervisorJob child of that Job, so cancelling the parent cancels
        // the tracker, but a failing tracker child does not cancel the parent.
        val parentJob = scope.coroutineContext[Job] ?: throw IllegalStateException("The parent scope requires a job")
        liveTracker = TalreFenManager(
            scope + SupervisorJob(parentJob),
            liveEventsSource.source,
            SubscriptionType.Live,
        )
    }

    /**
     * Loading flag and first field of HomeViewState. refresh sets it to true when it starts and
     * back to false when it ends, whether the request succeeded or failed.
     */
    val bannerFlow = MutableStateFlow(false)
    /**
     * Starts empty with a zero delay, so the hero banner first gets the Ignore scroll behaviour.
     * refresh only replaces the banner when the response has elements, so an empty response keeps
     * the last banner.
     */
    val bannerState = MutableStateFlow(Banner(Duration.ZERO, persistentListOf()))
    /**
     * Top-link row, filled only by refresh, where the Today link always comes first.
     */
    val contentState = MutableStateFlow<ImmutableList<ToplinkItem>>(emptyList<ToplinkItem>().toImmutableList())
    /**
     * Raw odds-boost bets. refresh compares the old list with the new one to decide whether to
     * reset the boost held in topLinksState.
     */
    val oddsBoostState = MutableStateFlow<List<OddsBoostBet>>(emptyList())
    /**
     * Bestseller matches keyed by event ID. It is also the fallback lookup in findBaseEvent after
     * the live categories.
     */
    val bestsellerState = MutableStateFlow<Map<EventId, PreMatch>>(emptyMap())
    /**
     * Stays null until refresher returns Success. Any other result writes null again, which hides
     * the section through createHotBetsData.
     */
    val hotBetsState = MutableStateFlow<HotBets?>(null)
    val contentUrlsState = MutableStateFlow<ImmutableList<ContentUrlItem>>(emptyList<ContentUrlItem>().toImmutableList())
    /**
     * refresh only requests the footer while this is still null, so a footer that has loaded is
     * not fetched again.
     */
    val footerState = MutableStateFlow<Footer?>(null)
    /**
     * Receives errors from errorHandler when a refresh fails. A successful refresh clears it.
     */
    val messageState = MutableStateFlow<UiError?>(null)
    /**
     * refresh sets its oddsBoost field to null whenever the list of odds-boost bets changes.
     */
    val topLinksState = MutableStateFlow(HomeScrollState())
    /**
     * Written only through setDialog. onLoginRequired uses it to request the login route.
     */
    val dialogState = MutableStateFlow<NavEvent?>(null)
    val uiState: StateFlow<HomeViewState>

    init {
        // Every section flow is built the same way: stateIn with an initial value computed
        // synchronously from the current values, so .value is correct before any update arrives.
        // Eagerly-started flows keep collecting from construction on, even before the UI
        // subscribes.
        val actionBannerData = sessionStore.sessionState
            .map { createLoginPrompt(it) }
            .stateIn(scope, SharingStarted.Eagerly, createLoginPrompt(sessionStore.currentSession))
        // Rebuilt whenever the session, the boost list or the set of selected bet IDs changes, so
        // the boost items reflect the login state and which outcomes are already selected.
        val oddsBoostData = combine(
            sessionStore.sessionState,
            oddsBoostState,
            jalvedorStore.observeBetIds(),
        ) { session, oddsBoosts, outcomeIds ->
            oddsBoosts.toOddsBoostItems(session, outcomeIds)
        }.stateIn(
            scope,
            SharingStarted.Eagerly,
            oddsBoostState.value.toOddsBoostItems(sessionStore.currentSession, jalvedorStore.observeBetIds().value),
        )
        // Passes the live categories in as well, so a banner tied to a live event shows that
        // event's current market, score and status rather than the data stored with the banner.
        val heroBannerData = combine(
            bannerState,
            liveTracker.categories,
            jalvedorStore.observeBetIds(),
            ::createBannerData,
        ).stateIn(
            scope,
            SharingStarted.Eagerly,
            createBannerData(bannerState.value, liveTracker.categories.value, jalvedorStore.observeBetIds().value),
        )
        // With more than five flows, combine hands the lambda an array in the order the flows are
        // listed. Each index must match its flow, and because the casts are unchecked, reordering
        // the flows without updating the indices fails at runtime instead of at compile time.
        val nowLiveData = combine(
            liveTracker.selectedSportId,
            liveTracker.categories,
            sessionStore.sessionState,
            jalvedorStore.observeBetIds(),
            balanceCache.freebets,
            quickbetManager.uiState,
        ) { values ->
            @Suppress("UNCHECKED_CAST")
            createLiveEventsData(
                values[0] as SportId,
                values[1] as LiveCategories,
                values[2] as IwSession,
                values[3] as Set<Int>,
                values[4] as List<FreebetDto>,
                values[5] as QuickbetContainer,
            )
        }.stateIn(
            scope,
            SharingStarted.Eagerly,
            createLiveEventsData(
                liveTracker.selectedSportId.value,
                liveTracker.categories.value,
                sessionStore.currentSession,
                jalvedorStore.observeBetIds().value,
                balanceCache.freebets.value,
                quickbetManager.uiState.value,
            ),
        )
        // Recomputes the bestseller items when the matches, the session (for the odd format), the
        // selected bet IDs or the free bets change.
        val bestsellerData = combine(
            bestsellerState,
            sessionStore.sessionState,
            jalvedorStore.observeBetIds(),
            balanceCache.freebets,
            ::createBestsellerData,
        ).stateIn(
            scope,
            SharingStarted.Eagerly,
            createBestsellerData(
                bestsellerState.value,
                sessionStore.currentSession,
                jalvedorStore.observeBetIds().value,
                balanceCache.freebets.value,
            ),
        )
        // Unlike the other sections this one starts Lazily, on its first subscriber, which is
        // uiState's upstream. Once started, it is never stopped.
        val hotBetsData = combine(
            hotBetsState,
            sessionStore.sessionState,
            jalvedorStore.observeBetIds(),
            ::createHotBetsData,
        ).stateIn(
            scope,
            SharingStarted.Lazily,
            createHotBetsData(hotBetsState.value, sessionStore.currentSession, jalvedorStore.observeBetIds().value),
        )
        // The footer depends on the session for the last-login line, so it is rebuilt on every
        // login or logout even when the footer itself is unchanged.
        val footerData = combine(footerState, sessionStore.sessionState, ::createFooterData)
            .stateIn(scope, SharingStarted.Eagerly, createFooterData(footerState.value, sessionStore.currentSession))
        // Thirteen flows map positionally onto HomeViewState's constructor, so values[n] must line
        // up with both the flow order and the parameter order. The stream starts Lazily, and its
        // initial state is assembled from each flow's current value.
        uiState = combine(
            bannerFlow,
            actionBannerData,
            heroBannerData,
            contentState,
            oddsBoostData,
            nowLiveData,
            bestsellerData,
            hotBetsData,
            contentUrlsState,
            footerData,
            messageState,
            topLinksState,
            dialogState,
        ) { values ->
            @Suppress("UNCHECKED_CAST")
            HomeViewState(
                values[0] as Boolean,
                values[1] as ActionBannerData,
                values[2] as HeroBannerData,
                values[3] as ImmutableList<ToplinkItem>,
                values[4] as ImmutableList<OddsBoost>,
                values[5] as NowLiveData,
                values[6] as BestsellerData,
                values[7] as HotBetsData?,
                values[8] as ImmutableList<ContentUrlItem>,
                values[9] as FooterData,
                values[10] as UiError?,
                values[11] as HomeScrollState,
                values[12] as NavEvent?,
            )
        }.stateIn(
            scope,
            SharingStarted.Lazily,
            HomeViewState(
                bannerFlow.value,
                actionBannerData.value,
                heroBannerData.value,
                contentState.value,
                oddsBoostData.value,
                nowLiveData.value,
                bestsellerData.value,
                hotBetsData.value,
                contentUrlsState.value,
                footerData.value,
                messageState.value,
                topLinksState.value,
                dialogState.value,
            ),
        )
    }

    /**
     * Quickbet callback for when a bet needs a logged-in user. It does not navigate directly: it
     * publishes the login route as the last field of uiState for the UI to act on.
     */
    override fun onLoginRequired() {
        setDialog(NavEvent.RouteNavigation(AppRoute.Login))
    }

    /**
     * A logged-out session gets a visible banner whose action is the register event. A logged-in
     * session gets a hidden banner with the remaining fields left at their defaults.
     */
    fun createLoginPrompt(session: IwSession): ActionBannerData {
        if (!session.isAuthenticated) {
            return ActionBannerData(
                isVisible = true,
                bannerText = stringProvider.getString(/* id = */ R.string.banl_balance_title),
                actionText = stringProvider.getString(/* id = */ R.string.banr_balance_description),
                actionEvent = HomeEvent.OnRegisterNowClicked,
            )
        }
        return ActionBannerData(isVisible = false)
    }

    /**
     * Maps each banner element to view data. Every field falls back from the live event with the
     * same ID to the element's own stored values. Outcomes are ordered 1, X, 2, then anything
     * else. When oddType is 1, each bet shows the outcome name in vertical odd boxes; otherwise it
     * shows the tip in horizontal boxes.
     */
    fun createBannerData(
        banner: Banner,
        liveEvents: LiveCategories,
        outcomeIds: Set<Int>,
    ): HeroBannerData {
        val bannerElements = banner.elements.map { item ->
            val event = item.eventId?.let { liveEvents.findEventById(it) }
            val baseEvent = item.eventId?.let { findBaseEvent(it) }
            val deeplink = item.deeplinkUri

            // The live event's main market takes precedence. When the element has no matching live
            // event, the market sent with the banner is used.
            val market = event?.mainMarket ?: item.market

            val betInfo = market?.let { mainMarket ->
                mainMarket.outcomes.sortedWith(OutcomeTipComparator()).map { outcome ->
                    val eventId = checkNotNull(item.eventId) { "Banner has no event ID but has market outcomes" }
                    // The odd is formatted with the current session's odd format read at build
                    // time, not with a session passed in. When the event is unknown, the sport
                    // falls back to SportId.live and the league to LeagueId.Empty.
                    EventBetInfoData(
                        if (item.oddType == 1) outcome.name else outcome.tip,
                        outcome.odd.formatOdds(sessionStore.currentSession.oddFormat),
                        if (item.oddType == 1) OddBoxRenderType.VERTICAL else OddBoxRenderType.HORIZONTAL,
                        outcome.locked,
                        false,
                        outcome.id in outcomeIds,
                        BetSelectData(
                            gameId = eventId,
                            isLive = item.isLive,
                            outcomeId = outcome.id,
                            marketId = mainMarket.id,
                            sportId = baseEvent?.sportsId ?: SportId.live,
                            leagueId = baseEvent?.leagueId ?: LeagueId.Empty,
                        ),
                    )
                }.toImmutableList()
            } ?: emptyList<EventBetInfoData>().toImmutableList()

            // liveScore calls parseScore on a possibly null event. A parsed pair such as 2 and 1
            // becomes "2 : 1", and when nothing parses the element's stored score is used.
            HeroBannerElementData(
                type = item.type,
                imageUrl = item.imageUrl,
                targetUrl = item.targetUrl,
                deeplinkRoute = deeplink,
                width = item.width,
                height = item.height,
                header = item.header,
                body1 = item.body1,
                body2 = item.body2,
                middleBody1 = item.middleBody1,
                middleBody2 = item.middleBody2,
                showCountdown = item.showCountdown,
                eventStart = item.eventStart,
                bets = betInfo,
                eventId = item.eventId,
                isLive = event?.isLive ?: item.isLive,
                liveScore = event.parseScore()?.let { (s1, s2) -> "$s1 : $s2" } ?: item.score,
                gameStatus = event?.status?.text ?: item.gameStatus,
            )
        }

        // Scrolling by the user is always allowed; only automatic scrolling depends on the delay.
        return HeroBannerData(
            scrollBehaviour = when {
                // Only a positive delay turns on timed scrolling. For example, delaySeconds 5
                // gives Timed(5s), while 0 or a negative value gives Ignore.
                banner.delay.isPositive() -> HeroBannerData.ScrollBehaviour.Timed(banner.delay)
                else -> HeroBannerData.ScrollBehaviour.Ignore
            },
            userScrollAllowed = true,
            bannerElements = bannerElements.toImmutableList(),
        )
    }

    /**
     * Builds one item per bestseller match in map iteration order. refresh fills that map with
     * buildMap, which keeps insertion order, so the items follow the server's order.
     */
    fun createBestsellerData(
        bestseller: Map<EventId, PreMatch>,
        session: IwSession,
        outcomeIds: Set<Int>,
        freebets: List<FreebetDto>,
    ): BestsellerData {
        val items = bestseller.map { (_, match) ->
            val startTime = match.startTime?.formatDateTime(false) ?: ""
            // A null match name is split as an empty string.
            val teamNames = EventItemData.splitTeamNames(match.name ?: "")
            // A missing sport ID becomes SportId.ofInt(-1) and a missing league name an empty
            // string. The bet section is built from the session's odd format, the selected outcome
            // IDs and the free bets.
            EventItemData(
                match.id,
                teamNames.toImmutableList(),
                match.sportId ?: SportId.ofInt(-1),
                match.league?.name ?: "",
                startTime,
                match.gameTime ?: "",
                match.isLive,
                match.toBetSectionState(session.oddFormat, outcomeIds, freebets),
                null,
                false,
                match.info,
                false,
            )
        }
        return BestsellerData(items.toImmutableList())
    }

    /**
     * footerBase may be null before loadFooter finishes. In that case the trust items, partners,
     * labels, certificates and disclaimers are all empty or null, while the version, base URLs and
     * last-login line are still filled.
     */
    fun createFooterData(
        footerBase: Footer?,
        session: IwSession,
    ): FooterData {
        // The last-login text is always formatted, in the system time zone with the SHORT
        // localized style, but it is shown only in Spain for an authenticated session with a known
        // last login. A missing login time is formatted as an empty string.
        return FooterData(
            appVersion = versionName,
            baseUrls = TitleSubtitle(webBaseUrl.toString(), signalrBaseUrl.toString()),
            lastLogin = stringProvider.format(
                args = *arrayOf(
                    session.lastLogin?.let { moment ->
                        moment.atZone(ZoneId.systemDefault()).toLocalDateTime().format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))
                    } ?: "",
                ),
                resId = R.string.home_footer_account_last_update,
            ),
            showLastLogin = currentCountry() == Country.SPAIN && session.isAuthenticated && session.lastLogin != null,
            trustItemData = footerBase?.run {
                // An empty trust-item list drops the whole trust section, including its title.
                return@run trustItems.takeIf { it.isNotEmpty() }?.let {
                    FooterTrustItemData(
                        trustsTitle = trustsTitle,
                        trustItems = trustItems.toImmutableList(),
                    )
                }
            },
            partners = footerBase?.partners?.map {
                // Each partner keeps its title, and its logos go through the same image mapping as
                // the labels and certificates.
                FooterPartners(
                    title = it.title,
                    logos = it.logos.toFooterImageModels(),
                )
            }?.toImmutableList() ?: emptyList<FooterPartners>().toImmutableList(),
            labels = footerBase?.labels?.toFooterImageModels() ?: emptyList<Nothing>().toImmutableList(),
            certificates = footerBase?.certificates?.toFooterImageModels() ?: emptyList<Nothing>().toImmutableList(),
            disclaimers = footerBase?.disclaimerHtmls?.toImmutableList() ?: emptyList<Html>().toImmutableList(),
            greeceHCGFooter = if (currentCountry() == Country.GREECE) GreeceFooter() else null,
        )
    }

    fun createHotBetsData(
        hotBetsBase: HotBets?,
        session: IwSession,
        outcomeIds: Set<Int>,
    ): HotBetsData? {
        // Offers whose event has no main market are dropped. IDs come from the original position,
        // so they start at 1 and can skip numbers, e.g. offers 1 and 3 when the second was
        // dropped. A null HotBets, or no offer left after dropping, hides the section by returning
        // null.
        val offers = hotBetsBase?.offers?.mapIndexedNotNull { index, hotBetOffer ->
            val market = hotBetOffer.event.mainMarket ?: return@mapIndexedNotNull null
            // Hot-bet offers are never marked live. Each tip is the home_tips_bet_text template
            // filled with the outcome's tip and paired with its odd, both formatted in the
            // session's odd format.
            HotBetOfferViewState(
                number = index + 1,
                sportId = hotBetOffer.event.sportsId,
                name = hotBetOffer.outcome.name,
                eventName = hotBetOffer.event.title,
                odd = hotBetOffer.outcome.odd.formatOdds(session.oddFormat),
                isInJalvedor = hotBetOffer.outcome.id in outcomeIds,
                betSelectData = BetSelectData(
                    gameId = hotBetOffer.event.id,
                    isLive = false,
                    outcomeId = hotBetOffer.outcome.id,
                    marketId = market.id,
                    sportId = hotBetOffer.event.sportsId,
                    leagueId = hotBetOffer.event.leagueId,
                ),
                eventInfos = HotBetsOfferEventInfo(
                    dateTime = hotBetOffer.event.startTime?.formatDateTime(false).orEmpty(),
                    league = hotBetOffer.event.league?.name,
                    eventName = hotBetOffer.event.title,
                    tips = market.outcomes.mapIndexed { _, outcome ->
                        Pair(first = stringProvider.getString(R.string.home_tips_bet_text).format(outcome.tip), second = outcome.odd.formatOdds(session.oddFormat))
                    }.toImmutableList(),
                ),
            )
        } ?: return null
        if (offers.isEmpty()) return null
        // After the checks above, hotBetsBase is known to be non-null. Amount and possible win are
        // formatted as account balances for the session.
        val outcomes = offers.toImmutableList()
        return HotBetsData(
            amount = hotBetsBase.amount.formatAccountBalance(session),
            winnings = hotBetsBase.possibleWin.formatAccountBalance(session),
            offers = outcomes,
        )
    }

    /**
     * sports covers every live category, keyed by sport ID; if two categories share a sport ID,
     * the later one wins. Events are listed only for the selected sport, and an unknown sport
     * gives an empty event list.
     */
    fun createLiveEventsData(
        currentSportId: SportId,
        liveBase: LiveCategories,
        betSession: IwSession,
        selectedBetIdList: Set<Int>,
        freeBetOffers: List<FreebetDto>,
        quickbetInjection: QuickbetContainer,
    ): NowLiveData {
        // Builds the sport map fresh on every emission of any of the six combined flows, including
        // quickbet state changes.
        val sports = liveBase.toList().associate {
            it.key.getSportId() to it.toSportDetails(stringProvider)
        }

        val liveCategory = liveBase.getCategoryBySportId(currentSportId)
        val events = (liveCategory?.events?.visibleList ?: emptyList()).toLiveEventItems(
            betSession.oddFormat,
            selectedBetIdList,
            freeBetOffers,
            null,
        )
        return NowLiveData(
            sports = sports.toImmutableMap(),
            selectedSportId = currentSportId,
            eventsForSelection = events.toImmutableList(),
            quickbetContainer = quickbetInjection,
        )
    }

    /**
     * This method asynchronously loads all the data for the home tab.
     */
    suspend fun loadHomeData(): Resource<Home> {
        // The request goes through the repository's apiCall wrapper, which supplies the culture
        // and returns a Resource.
        val resource = repository.apiCall(null) { api, culture -> api.getHome(culture, true, true) }
        // An error is passed through unchanged. Only a success is mapped from the transfer object
        // into the Home domain model.
        return when (resource) {
            is Resource.Success -> {
                val homeDto = resource.data
                Resource.Success(
                    Home(
                        banner = homeDto.banner?.let { banner ->
                            Banner(
                                delay = banner.delaySeconds.toDuration(DurationUnit.SECONDS),
                                elements = banner.elements.mapNotNull { item ->
                                    when {
                                        // Elements with a non-positive width or height are
                                        // dropped, so width 320 with height 0 is removed. An
                                        // eventId of 0 means no event, and any other value goes
                                        // through validateEventId. appUrl is parsed into a Uri,
                                        // and a missing showCountdown becomes false.
                                        item.width > 0 && item.height > 0 -> BannerElement(
                                            type = item.type,
                                            imageUrl = item.imageUrl,
                                            targetUrl = item.targetUrl,
                                            deeplinkUri = item.appUrl?.let(Uri::parse),
                                            width = item.width,
                                            height = item.height,
                                            header = item.header,
                                            body1 = item.body1,
                                            body2 = item.body2,
                                            middleBody1 = item.middleBody1,
                                            middleBody2 = item.middleBody2,
                                            showCountdown = item.showCountdown ?: false,
                                            eventStart = item.eventStart,
                                            market = item.market?.toMarket(),
                                            eventId = if (item.eventId == 0) null else validateEventId(item.eventId),
                                            isLive = item.isLive,
                                            score = item.score,
                                            gameTime = item.gameTime,
                                            gameStatus = item.gameStatus,
                                            oddType = item.oddType,
                                        )

                                        else -> null
                                    }
                                }.toImmutableList(),
                            )
                        } ?: Banner(Duration.ZERO, persistentListOf()),
                        bestseller = homeDto.bestseller?.toPreMatches() ?: persistentListOf(),
                        contentUrls = homeDto.contentUrls?.mapNotNull { urlDto ->
                            val name = urlDto.name
                            // Content links missing either a name or a URL are dropped; a missing
                            // openExtern becomes false.
                            val url = urlDto.url
                            if (name != null && url != null) {
                                ContentUrl(
                                    name = name,
                                    url = url,
                                    openExtern = urlDto.openExtern ?: false,
                                )
                            } else {
                                null
                            }
                        }?.toImmutableList() ?: persistentListOf(),
                        liveCategories = homeDto.lbfLiveEvents?.let { startPage ->
                            var allCategory: LiveCategory.All? = null
                            // If several groups map to All or Country, the last one wins. Groups
                            // that map to null are skipped by mapNotNull.
                            var countryCategory: LiveCategory.Country? = null
                            val sportCategories = ArrayList<LiveCategory.Sport>()
                            val categories = startPage.groups.entries.asSequence()
                                .mapNotNull(LiveCategoryMapRef.TO_LIVE_CATEGORY)
                            for (category in categories) {
                                when (category) {
                                    is LiveCategory.All -> allCategory = category
                                    is LiveCategory.Country -> countryCategory = category
                                    is LiveCategory.Sport -> sportCategories.add(category)
                                }
                            }
                            // Sport categories are keyed by their key. A repeated key keeps the
                            // last details while keeping the position of its first occurrence.
                            val sportDetails = sportCategories.associateTo(LinkedHashMap(startPage.groups.size)) {
                                it.key to it.details
                            }
                            // The sports are sorted by SportOrderComparator and copied into a
                            // LinkedHashMap, so the immutable map keeps that sorted order.
                            val sortedSports = sportDetails.entries.sortedWith(SportOrderComparator())
                            LiveCategories(
                                allCategory,
                                countryCategory,
                                sortedSports.associateTo(LinkedHashMap(sortedSports.size)) { it.key to it.value }
                                    .toImmutableMap(),
                            )
                        } ?: LiveCategories.Empty,
                        topLinks = homeDto.topLinks?.mapNotNull { dto ->
                            dto.id?.let { id ->
                                Toplink(
                                    id = TopLinkId.ofInt(id),
                                    isCountryFeature = dto.isCountryFeature ?: false,
                                    name = dto.name,
                                    iconName = dto.iconName,
                                )
                            }
                        }?.toImmutableList() ?: persistentListOf(),
                        oddsBoostBet = homeDto.oddsBoostBets?.toOddsBoostBets() ?: persistentListOf(),
                    ),
                )
            }
            is Resource.Error -> resource
        }
    }

    /**
     * This method returns a live event or bestseller event by id.
     */
    fun findBaseEvent(eventId: EventId): BaseEvent? {
        // Live events are searched first, so an event that is both live and a bestseller resolves
        // to its live version.
        return liveTracker.categories.value.findEventById(eventId)
            ?: bestsellerState.value[eventId]
    }

    /**
     * Returns true only when the home request succeeds. The footer and hot-bet loads are launched
     * and not awaited, so they can finish after this returns, and their failures do not affect the
     * result.
     */
    suspend fun refresh(): Boolean {
        bannerFlow.update { true }
        jalvedorStore.reload()
        // The false argument is passed through as is; the reload is only requested here, and its
        // result is not used.
        balanceCache.reloadAsync(false)
        // Loads the footer once. Later refreshes skip it while a footer is held.
        if (footerState.value == null) {
            scope.launch { footerState.value = repository.loadFooter() }
        }
        // Any non-Success result, or a cast that fails, stores null and hides the hot-bets
        // section.
        scope.launch { hotBetsState.value = (refresher.refresh() as? Resource.Success)?.data }
        val resource = loadHomeData()
        if (resource is Resource.Success) {
            val data = resource.data
            // An empty banner in the response leaves the current banner in place instead of
            // clearing it.
            if (data.banner.elements.isNotEmpty()) {
                bannerState.update { data.banner }
            }
            // Toplinks with a null name get an empty label and an empty league name in their
            // event.
            contentState.update {
                (
                    listOf(
                        ToplinkItem(
                            stringProvider.getString(R.string.home_toplinks_today),
                            "styles-calendar-today",
                            HomeEvent.TopLink.TodayLink,
                        ),
                    ) + data.topLinks.map { toplink ->
                        ToplinkItem(
                            toplink.name ?: "",
                            toplink.iconName,
                            HomeEvent.TopLink.TopLeague(toplink.name ?: "", toplink.id, toplink.isCountryFeature),
                        )
                    }
                    ).toImmutableList()
            }
            // Updates the live tracker, which feeds the hero banner and now-live sections through
            // their combines.
            liveTracker.setCategories(data.liveCategories)
            // getAndUpdate returns the old list. Lists are compared by equality, so only a real
            // change resets the boost held in topLinksState.
            val previousOddsBoosts = oddsBoostState.getAndUpdate { data.oddsBoostBet }
            if (previousOddsBoosts != data.oddsBoostBet) {
                topLinksState.update { it.copy(oddsBoost = null) }
            }
            // Rebuilt from scratch on each success. A duplicate match ID keeps the later match, at
            // the position of the first.
            bestsellerState.update {
                buildMap {
                    for (match in data.bestseller) {
                        put(match.id, match)
                    }
                }
            }
            // A mailbox URL always opens the mailbox, even when openExtern is set. Other URLs open
            // externally when openExtern is true, and otherwise open in a titled view. The
            // language selection entry is always appended last.
            contentUrlsState.update {
                val links = data.contentUrls.map { url ->
                    ContentUrlItem(
                        url.name,
                        when {
                            url.url.toUrlType() == UrlType.MAILBOX -> HomeEvent.OpenAction.OpenMailbox
                            url.openExtern -> HomeEvent.OpenAction.OpenUrl(url.url)
                            else -> HomeEvent.OpenAction.OpenTitledUrl(url.url, url.name)
                        },
                    )
                }.toMutableList()
                links.add(ContentUrlItem(stringProvider.getString(R.string.home_footer_language), HomeEvent.OpenAction.OpenLanguageSelection))
                links.toImmutableList()
            }
        }
        // On failure the loading flag is cleared, the error is logged, and errorHandler writes its
        // message into messageState with a reload event. Data from the previous successful refresh
        // stays in place.
        if (resource is Resource.Error) {
            bannerFlow.update { false }
            Logger.log("standardErrorHandler: $resource")
            errorHandler.handleError(resource, app.events.ScreenEvent2.ReloadData, messageState)
            return false
        }
        // Clears any error left by an earlier failed refresh.
        messageState.update { null }
        bannerFlow.update { false }
        return true
    }

    /**
     * Passing null clears the pending dialog or navigation.
     */
    fun setDialog(dialog: NavEvent?) {
        dialogState.update { dialog }
    }

    /**
     * Ranks tips "1", "X" and "2" as 1 to 3 and every other tip as 4. sortedWith is stable, so
     * tips ["2", "X", "1"] become ["1", "X", "2"], and unrecognised tips keep their original
     * relative order at the end.
     */
    class OutcomeTipComparator : Comparator<Outcome> {
        override fun compare(o1: Outcome, o2: Outcome) = compareValuesBy(
            a = o1,
            b = o2,
        ) { outcome ->
            when (outcome.tip) {
                "1" -> 1
                "X" -> 2
                "2" -> 3
                else -> 4
            }
        }
    }
}
