/*
 * Home screen ViewModel that turns UI events into calls on a HomeViewModelImpl controller and into
 * navigation commands, and declares the immutable data classes that make up the screen's state.
 * dispatch routes each ScreenEvent. Lifecycle and reconnection events pause or restart live
 * updates, and bet and quickbet events go to the jalvedor store and the quickbet manager. Scroll
 * events are stored in the controller, and link and banner events become a NavEvent held as the
 * pending side effect. That command stays in the state until a SideEffectConsumed event sets it
 * back to null. The controller owns the state and runs its work in viewModelScope, so its
 * coroutines are cancelled when the ViewModel is cleared.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nav.AppRoute
import app.jalvedor.JalveDorSelector
import app.jalvedor.JalvedorSource
import app.alleto.JalveDorManager
import app.network.ServiceInteractor
import app.nav.NavPopData
import app.ui.error.UiErrorMapper
import app.ui.error.UiError
import app.events.BetEvent
import app.events.ConnectionEvent
import app.events.ScreenEvent
import app.events.SportEvent
import app.events.QuickbetEvent
import app.events.UpdateFooterScrollPositionEvent
import app.events.HomeEvent
import app.events.HotBetEvent
import app.events.OpenUrlEvent
import app.events.UpdateScrollPositionEvent
import app.events.SideEffectConsumed
import app.events.ClearEvent
import app.cache.BalanceCache
import app.events.UiEventHandler
import app.events.UnsupportedEventException
import app.footer.GreeceFooter
import home.HomeViewModelImpl
import app.talrefen.SourceHolder
import app.logging.Logger
import app.nav.InquiryOrigin
import okhttp3.HttpUrl
import app.models.OddsBoost
import app.bet.quickbet.QuickbetContainer
import app.bet.quickbet.QuickbetManager
import app.adaptive.ScrollPosition
import app.models.interfaces.AnalyticsTracker
import app.models.interfaces.SessionModel
import app.models.interfaces.Refresher
import app.models.interfaces.StringProvider
import app.urls.buildUrl
import com.belmenix.app.R
import com.belmenix.app.entities.domain.BetSelectData
import com.belmenix.app.entities.domain.EventBetInfoData
import com.belmenix.app.entities.domain.EventId
import com.belmenix.app.entities.domain.EventItemData
import com.belmenix.app.entities.domain.Html
import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.entities.domain.SportDetails
import com.belmenix.app.entities.domain.SportId
import com.belmenix.app.entities.domain.TrustItem
import com.belmenix.app.nav.params.concrete.BetsScreenParams
import com.belmenix.app.nav.params.concrete.CountryScreenParams
import com.belmenix.app.nav.params.concrete.TopLeagueScreenParams
import com.belmenix.app.nav.params.concrete.createEventDetailWebScreenParam
import com.belmenix.app.nav.params.concrete.createWebScreenParam
import app.ui.effects.NavEvent
import java.lang.ref.WeakReference
import java.time.Instant
import kotlin.time.Duration
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * quickbetManager, signalrBaseUrl, liveEventsSource, appVersion and errorHandler are not kept as
 * fields; they reach the screen only through the controller built below.
 */
class HomeViewModel(
    private val sessionModel: SessionModel,
    private val serviceInteractor: ServiceInteractor,
    quickbetManager: QuickbetManager,
    private val jalvedorStore: JalveDorManager,
    private val balanceCache: BalanceCache,
    signalrBaseUrl: HttpUrl,
    liveEventsSource: SourceHolder,
    private val refresher: Refresher,
    appVersion: String,
    errorHandler: UiErrorMapper,
    private val stringProvider: StringProvider,
    private val webBaseUrl: HttpUrl,
    private val analytics: AnalyticsTracker,
) : ViewModel(), UiEventHandler {

    @Volatile
    var isRefreshing: Boolean = false

    init {
        addCloseable(HomeScreenCloseable(this))
    }

    /**
     * Receives viewModelScope, so any coroutine it launches there is cancelled when this ViewModel
     * is cleared.
     */
    internal val controller: HomeViewModelImpl = HomeViewModelImpl(
            sessionModel,
            serviceInteractor,
            jalvedorStore,
            balanceCache,
            liveEventsSource,
            signalrBaseUrl,
            stringProvider,
            quickbetManager,
            refresher,
            webBaseUrl,
            appVersion,
            errorHandler,
            viewModelScope
        )

    /**
     * Exposes the controller's flow directly, so every state change, including a new
     * sideEffectCommand, comes from the controller.
     */
    val uiState: StateFlow<HomeViewState> = controller.uiState

    /**
     * Any event type without a branch here throws UnsupportedEventException. Every new ScreenEvent this
     * screen can send needs a case.
     */
    override fun dispatch(event: ScreenEvent) {
        // Most branches either update controller state or pass a NavEvent to
        // updateSideEffectCommand, which replaces any command that is still pending.
        when (event) {
            is HomeEvent.OnScreenPause -> {
                // Pausing stops the live tracker, so live updates do not continue while the screen
                // is not visible.
                isRefreshing = false
                controller.liveTracker.pause()
            }

            is HomeEvent.OnScreenResume -> {
                isRefreshing = true
                // The reload runs in viewModelScope and does not block dispatch; reconnection
                // below starts the same reload.
                viewModelScope.launch { reloadHomeAndStartLiveUpdates() }
            }

            is HomeEvent.NavigateToBannerDetails -> navigateForNativeBanner(event.heroBannerElementData)
            is HomeEvent.TopLink -> navigateForTopLink(event)
            is SportEvent.SelectNowSport -> controller.liveTracker.selectSportById(event.sportId)
            is HomeEvent.OpenAction -> navigateForFooterLink(event)
            is HomeEvent.OnRegisterNowClicked -> controller.updateSideEffectCommand(
                NavEvent.RouteNavigation(
                    AppRoute.Web, createWebScreenParam(buildUrl(webBaseUrl, "/register"),
                    screenNameSuffix = InquiryOrigin.REGISTER,
                ))
            )
            is HomeEvent.OnPersistOddsBoostRowScrollPosition -> controller.setOddsBoostScroll(event.position)
            is HomeEvent.OnAllBestsellerGamesClicked -> controller.updateSideEffectCommand(
                NavEvent.RouteNavigation(AppRoute.Sports, BetsScreenParams(true))
            )
            is HomeEvent.OnAllLiveGamesClicked -> controller.updateSideEffectCommand(
                NavEvent.RouteNavigation(AppRoute.Live)
            )
            is UpdateScrollPositionEvent -> when (event.key) {
                "SCROLL_KEY_HOME" -> controller.setHomeScroll(event.position)
                "SCROLL_KEY_HERO_BANNER" -> {
                    // Only the hero banner key is logged; the other scroll keys are stored
                    // silently.
                    Logger.log("Persist Hero: $event")
                    controller.setHeroScroll(event.position)
                }
                "KEY_SPORT_ROW" -> controller.setSportRowScroll(event.position)
                else -> throw IllegalStateException("Unhandled key: ${event.key} from scroll position event")
            }
            is UpdateFooterScrollPositionEvent -> run {
                // Footer positions are kept per key in
                // HomeScrollState.FooterScrollState.positions, so each footer section keeps its
                // own scroll offset.
                controller.updateFooterScroll(event.key, event.position)
            }
            is HotBetEvent.HotBetSingleClicked -> {
                // Both hot bet branches log to analytics before changing the jalvedor, so the
                // event is recorded even if the selection step then fails.
                analytics.logEvent(null, "hotbet_single_clicked")
                addToJalvedor(event.data)
            }
            is HotBetEvent.HotBetAllClicked -> {
                analytics.logEvent(null, "hotbet_all_clicked")
                // Unlike the single click, which goes through addToJalvedor, selecting all offers
                // is handled by the controller.
                controller.selectAll(event.data)
            }
            is BetEvent.OnOddClicked -> addToJalvedor(event.data)
            is QuickbetEvent.SelectBet -> addToJalvedor(event.betSelectData)
            is QuickbetEvent.NavigateToEventDetails -> {
                // The id is looked up among the events the controller already knows; no network
                // request is made here.
                val baseEvent = controller.findBaseEvent(event.eventId)
                if (baseEvent != null) {
                    // The detail screen needs the event's live flag and the service's base URL
                    // parameters as well as its id.
                    val param = createEventDetailWebScreenParam(
                        baseEvent.eventId,
                        baseEvent.isLive,
                        serviceInteractor.createBaseUrlParams(),
                    )
                    controller.updateSideEffectCommand(
                        NavEvent.RouteNavigation(AppRoute.Web, param)
                    )
                } else {
                    // An unknown id is only logged, so no navigation happens and no error reaches
                    // the UI.
                    Logger.log("NavigateToEventDetails contains unknown EventId ${event.eventId}")
                }
            }
            is BetEvent.OpenQuickbet -> controller.quickbetManager.initQuickbet(
                event.selection,
                null,
            )
            is QuickbetEvent.ChangeQuickbetStake -> controller.quickbetManager.updateStake(event.amount)
            is QuickbetEvent.CloseQuickbetUI -> controller.quickbetManager.reset()
            is QuickbetEvent.SaveQuickbet -> controller.confirmQuickbet(JalvedorSource.Home)
            is QuickbetEvent.QuickbetAcceptNewOdds -> controller.quickbetManager.acceptNewQuickbetOdds()
            is QuickbetEvent.UpdateSelectedFreebetForQuickbet -> controller.quickbetManager.selectFreebet(event.freebetBonusId)
            is QuickbetEvent.ToggleTaxInfoVisibility -> controller.quickbetManager.toggleTaxAll()
            is QuickbetEvent.RemoveBetAndCloseQuickbetUI -> {
                // The quickbet is reset before the selection leaves the jalvedor, so the rejected
                // bet is not left open in the quickbet.
                controller.quickbetManager.reset()
                // This branch rebuilds a BetSelectData from the quickbet event's ids, because the
                // event does not carry one.
                val eventId = event.eventId
                val eventItem = controller.findBaseEvent(eventId)
                // If the event is no longer known, the selection is still removed, with SportId.live
                // and LeagueId.Empty as fallbacks.
                val sportId = eventItem?.sportsId ?: SportId.live
                // Example: if the event has dropped out of the controller's data, the selection is
                // built with SportId.live and LeagueId.Empty and is still toggled off.
                val leagueId = eventItem?.leagueId ?: LeagueId.Empty
                val data = BetSelectData(
                    eventId,
                    true,
                    event.outcomeId,
                    event.marktetId,
                    sportId,
                    leagueId,
                )
                // Uses the same source tag as addToJalvedor.
                controller.jalvedorStore.toggleBet(data, false, "home")
            }
            is BetEvent.SetLoginValue -> controller.onLoginRequired()
            is OpenUrlEvent -> controller.updateSideEffectCommand(
                NavEvent.OpenUrl(event.url, ClearEvent)
            )
            is ConnectionEvent.Reconnected -> {
                // Repeats the resume reload after a reconnection; isRefreshing is not changed
                // here.
                viewModelScope.launch { reloadHomeAndStartLiveUpdates() }
            }
            is QuickbetEvent.GoToPayin -> controller.updateSideEffectCommand(
                NavEvent.RouteNavigation(
                    AppRoute.Web,
                    createWebScreenParam(
                        event.absoluteUrl,
                        title = stringProvider.getString(R.string.nav_bar_payin_now),
                        screenNameSuffix = InquiryOrigin.PAYIN,
                    ),
                )
            )
            is QuickbetEvent.OpenInfoUrl -> controller.updateSideEffectCommand(
                NavEvent.RouteNavigation(
                    AppRoute.Web,
                    createWebScreenParam(
                        event.absoluteUrl,
                        screenNameSuffix = InquiryOrigin.HOME,
                    ),
                )
            )
            is SideEffectConsumed -> controller.updateSideEffectCommand(null)
            else -> throw UnsupportedEventException(event)
        }
    }

    /**
     * Pausing the live tracker is the only cleanup done here; the controller's coroutines stop
     * with viewModelScope, and HomeScreenCloseable is closed through addCloseable.
     */
    public override fun onCleared() {
        controller.liveTracker.pause()
    }

    /**
     * Chooses one of three targets. A banner whose type is not 0 opens event details. A type 0
     * banner opens its deeplinkRoute when it has one, and otherwise opens a web page built from
     * webBaseUrl and targetUrl.
     */
    private fun navigateForNativeBanner(element: HeroBannerElementData) {
        val command: NavEvent = if (element.type != 0) {
            // checkNotNull throws IllegalStateException when a non-zero-type banner has no
            // eventId, so those banners must always carry one.
            val eventId = checkNotNull(element.eventId)
            val param = createEventDetailWebScreenParam(
                eventId,
                element.isLive,
                serviceInteractor.createBaseUrlParams(),
            )
            NavEvent.RouteNavigation(AppRoute.Web, param)
        } else {
            // A deeplink takes priority over targetUrl; targetUrl is used only when deeplinkRoute
            // is null.
            val route = element.deeplinkRoute
            if (route != null) {
                NavEvent.OpenUri(route)
            } else {
                // Example: a type 0 banner with no deeplinkRoute and targetUrl "/promo" opens the
                // Web route at buildUrl(webBaseUrl, "/promo") with the PROMOTION suffix.
                val param = createWebScreenParam(
                    buildUrl(webBaseUrl, element.targetUrl),
                    screenNameSuffix = InquiryOrigin.PROMOTION,
                )
                NavEvent.RouteNavigation(AppRoute.Web, param)
            }
        }
        // All three branches end here, so every banner click replaces the pending side effect with
        // exactly one command.
        controller.updateSideEffectCommand(command)
    }

    private fun navigateForTopLink(event: HomeEvent.TopLink) {
        when (event) {
            HomeEvent.TopLink.TodayLink -> {
                // Opens the Sports screen with SportId.today converted to Int, and the command
                // carries a pop instruction for the Sports route.
                val params = BetsScreenParams(true, SportId.today.toInt())
                controller.updateSideEffectCommand(
                    NavEvent.RouteNavigation(AppRoute.Sports, params, popInstructions = listOf(NavPopData(AppRoute.Sports, true)))
                )
            }
            is HomeEvent.TopLink.TopLeague -> {
                // The same topLinkId is the country id for countries and the top-leagues id for
                // leagues, depending on isCountryTopLeagues.
                val command = if (event.isCountryTopLeagues) {
                    NavEvent.RouteNavigation(
                        AppRoute.Country,
                        CountryScreenParams(event.name, event.topLinkId.toInt()),
                    )
                } else {
                    NavEvent.RouteNavigation(
                        AppRoute.TopLeague,
                        TopLeagueScreenParams(event.name, event.topLinkId.toInt()),
                    )
                }
                controller.updateSideEffectCommand(command)
            }
        }
    }

    /**
     * The when is used as an expression without else, so the compiler requires a branch for every
     * OpenAction subtype and fails to build if a new one is added without a case.
     */
    private fun navigateForFooterLink(event: HomeEvent.OpenAction) {
        val command: NavEvent = when (event) {
            HomeEvent.OpenAction.OpenLanguageSelection -> NavEvent.RouteNavigation(
                AppRoute.LanguageSelection,
            )
            // Language selection and mailbox are in-app routes; the two URL actions below are
            // built against webBaseUrl.
            HomeEvent.OpenAction.OpenMailbox -> NavEvent.RouteNavigation(
                AppRoute.Messages,
            )
            is HomeEvent.OpenAction.OpenUrl -> NavEvent.OpenUrl(
                buildUrl(webBaseUrl, event.url),
                ClearEvent,
            )
            is HomeEvent.OpenAction.OpenTitledUrl -> NavEvent.RouteNavigation(
                AppRoute.Web,
                createWebScreenParam(
                    buildUrl(webBaseUrl, event.url),
                    title = event.title,
                    screenNameSuffix = InquiryOrigin.HOME,
                ),
            )
        }
        // Every footer action ends in one replaced side-effect command.
        controller.updateSideEffectCommand(command)
    }

    /**
     * Shared by hot bet single clicks, odd clicks and quickbet selections. JalveDorSelector
     * receives the store, the quickbet manager, the "home" tag and updateSideEffectCommand, so it
     * can post navigation through the same pending-command slot.
     */
    fun addToJalvedor(data: BetSelectData) {
        JalveDorSelector.handleBetSelect(
            data,
            controller.jalvedorStore,
            controller.quickbetManager,
            "home",
            controller::updateSideEffectCommand,
        )
    }

    /**
     * Defaults describe an empty live section: no sports, SportId.live selected, no events and an
     * empty QuickbetContainer.
     */
    data class NowLiveData(
        val sports: ImmutableMap<SportId, SportDetails> = persistentMapOf(),
        val selectedSportId: SportId = SportId.live,
        val eventsForSelection: ImmutableList<EventItemData> = emptyList<EventItemData>().toImmutableList(),
        val quickbetContainer: QuickbetContainer = QuickbetContainer(),
    )

    /**
     * Instances always hold at least one offer; when there are no hot bets,
     * HomeViewState.hotBetsData stays null.
     */
    data class HotBetsData(
        val offers: ImmutableList<HotBetOfferViewState>,
        val amount: String,
        val winnings: String,
    ) {
        init {
            // require throws IllegalArgumentException for an empty offers list, so callers must
            // check for emptiness before building this.
            require(offers.isNotEmpty())
        }
    }

    data class HotBetOfferViewState(
        val number: Int,
        val sportId: SportId,
        val name: String,
        val eventName: String,
        val odd: String,
        val isInJalvedor: Boolean,
        val betSelectData: BetSelectData,
        val eventInfos: HotBetsOfferEventInfo,
    )

    /**
     * tips is an ordered list of string pairs, shown in the order given.
     */
    data class HotBetsOfferEventInfo(
        val dateTime: String,
        val league: String?,
        val eventName: String,
        val tips: ImmutableList<Pair<String, String>>,
    )

    data class BestsellerData(
        val events: ImmutableList<EventItemData> = emptyList<EventItemData>().toImmutableList(),
    )

    /**
     * Each footer content link carries the exact OpenAction that dispatch passes to
     * navigateForFooterLink.
     */
    data class ContentUrlItem(val name: String, val footerLinkClicked: HomeEvent.OpenAction)

    data class ToplinkItem(
        val name: String,
        val iconName: String?,
        val onClickEvent: HomeEvent.TopLink,
    )

    /**
     * actionEvent is null by default; with isVisible also false, the banner has no action to send.
     */
    data class ActionBannerData(
        val isVisible: Boolean = false,
        val bannerText: String = "",
        val actionText: String = "",
        val actionEvent: HomeEvent.OnRegisterNowClicked? = null,
    )

    data class TitleSubtitle(
        val title: String = "",
        val subtitle: String = "",
    ) {
        /**
         * Joins the two parts with a newline; with both defaults empty the result is a single
         * newline character.
         */
        override fun toString(): String = title + "\n" + subtitle
    }

    /**
     * Each show flag is separate from its text, so appVersion, baseUrls and lastLogin can hold
     * values while staying hidden.
     */
    data class FooterData(
        val appVersion: String = "",
        val baseUrls: TitleSubtitle = TitleSubtitle(),
        val showBaseUrls: Boolean = false,
        val lastLogin: String = "",
        val showLastLogin: Boolean = false,
        val trustItemData: FooterTrustItemData? = null,
        val partners: ImmutableList<FooterPartners> = emptyList<FooterPartners>().toImmutableList(),
        val labels: ImmutableList<FooterImage> = emptyList<FooterImage>().toImmutableList(),
        val certificates: ImmutableList<FooterImage> = emptyList<FooterImage>().toImmutableList(),
        val disclaimers: ImmutableList<Html> = emptyList<Html>().toImmutableList(),
        val greeceHCGFooter: GreeceFooter? = null,
    )

    /**
     * linkClicked is null for images that open nothing; when present it is routed through
     * navigateForFooterLink.
     */
    data class FooterImage(
        val imageUrl: String,
        val linkClicked: HomeEvent.OpenAction.OpenUrl?,
        val width: Int,
        val height: Int,
    )

    /**
     * trustsTitle is nullable, so a trust list can be shown without a heading.
     */
    data class FooterTrustItemData(val trustsTitle: String?, val trustItems: ImmutableList<TrustItem>)

    /**
     * Partner groups may also have a null title, and each logo is a FooterImage with its own
     * optional link.
     */
    data class FooterPartners(val title: String?, val logos: ImmutableList<FooterImage>)

    /**
     * oddsBoost starts as null rather than Zero, which keeps "never set" separate from a stored
     * start position.
     */
    data class HomeScrollState(
        val verticalList: ScrollPosition = ScrollPosition.Zero,
        val sportsRow: ScrollPosition = ScrollPosition.Zero,
        val heroBanner: ScrollPosition = ScrollPosition.Zero,
        val oddsBoost: ScrollPosition? = null,
        val footer: HomeViewModel.HomeScrollState.FooterScrollState = HomeViewModel.HomeScrollState.FooterScrollState(),
    ) {

        /**
         * Positions are looked up by the key sent in UpdateFooterScrollPositionEvent; a key with
         * no entry has no stored position.
         */
        data class FooterScrollState(
            val positions: ImmutableMap<String, ScrollPosition> = emptyMap<String, ScrollPosition>().toImmutableMap(),
        )
    }

    /**
     * By default the banner neither scrolls on a timer nor lets the user scroll.
     */
    data class HeroBannerData(
        val scrollBehaviour: HeroBannerData.ScrollBehaviour = HeroBannerData.ScrollBehaviour.Ignore,
        val userScrollAllowed: Boolean = false,
        val bannerElements: ImmutableList<HomeViewModel.HeroBannerElementData> =
            emptyList<HomeViewModel.HeroBannerElementData>().toImmutableList(),
    ) {
        /**
         * Timed carries the delay for automatic scrolling; Ignore means no automatic scrolling.
         */
        sealed class ScrollBehaviour {
            data class Timed(val delay: Duration) : HeroBannerData.ScrollBehaviour()
            data object Ignore : HeroBannerData.ScrollBehaviour()
        }
    }

    /**
     * sideEffectCommand holds at most one pending command. Each new command replaces the previous
     * one until ClearEvent (SideEffectConsumed) clears it.
     */
    data class HomeViewState(
        val isLoading: Boolean = false,
        val actionBannerData: HomeViewModel.ActionBannerData = HomeViewModel.ActionBannerData(),
        val heroBannerData: HomeViewModel.HeroBannerData = HomeViewModel.HeroBannerData(),
        val topLinks: ImmutableList<HomeViewModel.ToplinkItem> = emptyList<HomeViewModel.ToplinkItem>().toImmutableList(),
        val oddsBoostData: ImmutableList<OddsBoost> = emptyList<OddsBoost>().toImmutableList(),
        val nowLiveData: HomeViewModel.NowLiveData = HomeViewModel.NowLiveData(),
        val bestsellerData: HomeViewModel.BestsellerData = HomeViewModel.BestsellerData(),
        val hotBetsData: HomeViewModel.HotBetsData? = null,
        val contentUrls: ImmutableList<HomeViewModel.ContentUrlItem> =
            emptyList<HomeViewModel.ContentUrlItem>().toImmutableList(),
        val footerData: HomeViewModel.FooterData = HomeViewModel.FooterData(),
        val uiError: UiError? = null,
        val scrollState: HomeViewModel.HomeScrollState = HomeViewModel.HomeScrollState(),
        val sideEffectCommand: NavEvent? = null,
    )

    /**
     * type 0 marks a link banner; any other value needs eventId, as navigateForNativeBanner
     * enforces.
     */
    data class HeroBannerElementData(
        val type: Int = 0,
        val imageUrl: String = "",
        val targetUrl: String = "",
        val deeplinkRoute: android.net.Uri? = null,
        val width: Int = 0,
        val height: Int = 0,
        val header: String? = null,
        val body1: String? = null,
        val body2: String? = null,
        val middleBody1: String? = null,
        val middleBody2: String? = null,
        val showCountdown: Boolean = false,
        val eventStart: Instant? = null,
        val bets: ImmutableList<EventBetInfoData> = emptyList<EventBetInfoData>().toImmutableList(),
        val eventId: EventId? = null,
        val isLive: Boolean = false,
        val liveScore: String? = null,
        val gameStatus: String? = null,
    ) {
        // True when there is text, a running countdown or at least one bet to show.
        val hasContent: Boolean
            get() {
                // Any non-empty header, body1 or body2 is enough; middleBody1, middleBody2,
                // liveScore and gameStatus are not checked.
                if (!header.isNullOrEmpty()) return true
                if (!body1.isNullOrEmpty()) return true
                if (!body2.isNullOrEmpty()) return true
                // A countdown counts only when showCountdown is true and eventStart is set.
                if (showCountdown) {
                    val start = eventStart
                    if (start != null) {
                        // The clock is read on each access, so the result can change from true to
                        // false once the start time passes.
                        val now = Instant.now()
                        // Example: with eventStart one hour ahead this returns true. With
                        // eventStart one minute in the past, or exactly now, it falls through to
                        // the bets check.
                        if (start.compareTo(now) > 0) return true
                    }
                }
                // A banner with no text, no future countdown and an empty bets list has no
                // content.
                if (bets.isNotEmpty()) return true
                return false
            }
    }
}
