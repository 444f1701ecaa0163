package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.backstack.popUpTo
import app.betselect.BetSelection
import app.betselect.BetSource
import app.jalvedor.JalvedorStore
import app.config.ConfigProvider
import app.deeplink.DeeplinkRoute
import app.deeplink.buildDeeplinkUri
import app.errors.ErrorMapper
import app.ui.error.UiError
import app.events.BetEvent
import app.events.ConnectionEvent
import app.events.UpdateFooterScrollPositionEvent
import app.events.HomeEvent
import app.events.HotBetEvent
import app.events.OpenUrlEvent
import app.events.UpdateScrollPositionEvent
import app.events.SideEffectConsumed
import app.events.SportSelectionEvent
import app.ui.effects.UiEvent
import app.events.UiEventHandler
import app.events.UnsupportedEventException
import app.footer.GreeceFooter
import home.HomeViewModelImpl
import app.live.LiveDataSource
import app.logging.Logger
import app.navigation.Destination
import app.navigation.ScreenSource
import app.network.BaseUrl
import app.oddsboost.RestrictionDetails
import app.bet.quickbet.QuickbetContainer
import app.bet.quickbet.QuickbetManager
import app.routing.Router
import app.adaptive.ScrollPosition
import app.models.interfaces.AnalyticsTracker
import app.services.HomeRepository
import app.services.RefreshService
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

class HomeViewModel(
    private val repository: HomeRepository,
    private val configProvider: ConfigProvider,
    quickbetManager: QuickbetManager,
    private val jalvedorStore: JalvedorStore,
    private val router: Router,
    baseUrl: BaseUrl,
    sessionProvider: LiveDataSource,
    private val refresher: RefreshService,
    appVersion: String,
    errorHandler: ErrorMapper,
    private val stringProvider: StringProvider,
    private val webBaseUrl: BaseUrl,
    private val analytics: AnalyticsTracker,
) : ViewModel(), UiEventHandler {

    /**
     * Set to true on resume and false on pause. The field is volatile so a read on another thread
     * sees the latest value.
     */
    @Volatile
    var isRefreshing: Boolean = false

    /**
     * This runs before the controller property below is assigned, because initializers run in
     * declaration order. HomeScreenCloseable therefore must not touch the controller while it is
     * being constructed. It is closed when the ViewModel is cleared.
     */
    init {
        addCloseable(HomeScreenCloseable(this))
    }

    /**
     * The controller receives viewModelScope, so its coroutines end when this ViewModel is
     * cleared.
     */
    private val controller: HomeViewModelImpl = HomeViewModelImpl(
            repository,
            configProvider,
            jalvedorStore,
            router,
            sessionProvider,
            baseUrl,
            stringProvider,
            quickbetManager,
            refresher,
            webBaseUrl,
            appVersion,
            errorHandler,
            viewModelScope
        )

    val uiState: StateFlow<HomeViewState> = controller.uiState

    /**
     * Any event type without a branch here throws UnhandledEventException. Every new UiEvent this
     * screen can send needs a case.
     */
    override fun dispatch(event: UiEvent) {
        when (event) {
            is HomeEvent.OnScreenPause -> {
                isRefreshing = false
                // Pausing only stops live updates. Resuming restarts the screen through a full
                // refresh instead.
                controller.liveEvents.stopUpdates()
            }

            is HomeEvent.OnScreenResume -> {
                isRefreshing = true
                // The refresh runs in viewModelScope, so it is cancelled if the ViewModel is
                // cleared mid-refresh.
                viewModelScope.launch { controller.refresh() }
            }

            is HomeEvent.OnNativeBannerClick -> navigateForNativeBanner(event.element)
            is HomeEvent.OnTopLinkClick -> navigateForTopLink(event)
            is SportSelectionEvent.OnSportTypeSelected -> controller.liveEvents.selectSport(event.sportId)
            is HomeEvent.OnFooterLinkClick -> navigateForFooterLink(event)
            is HomeEvent.OnRegisterClick -> controller.updateSideEffectCommand(
                NavEvent.openWebScreen(
                    buildUrl(webBaseUrl, "/register"),
                    sourceType = ScreenSource.WebSourceType.REGISTER,
                )
            )
            is HomeEvent.OddsBoostScrollPositionChanged -> controller.setOddsBoostScroll(event.position)
            is HomeEvent.ShowAllHotBets -> controller.updateSideEffectCommand(
                NavEvent.Navigate(Destination.HotBets)
            )
            is HomeEvent.OnSignIn -> controller.updateSideEffectCommand(
                NavEvent.Navigate(Destination.Login)
            )
            is UpdateScrollPositionEvent -> when (event.key) {
                "SCROLL_KEY_HOME" -> controller.setHomeScroll(event.position)
                "SCROLL_KEY_HERO_BANNER" -> {
                    Logger.log("Persist Hero: $event")
                    controller.setHeroScroll(event.position)
                }
                "KEY_SPORT_ROW" -> controller.setSportRowScroll(event.position)
                else -> throw IllegalStateException("Unhandled key: ${event.key} from scroll position event")
            }
            is UpdateFooterScrollPositionEvent -> run {
                // Footer positions are stored per key, so any key is accepted here, unlike the
                // fixed keys above.
                controller.updateFooterScroll(event.key, event.position)
            }
            is HotBetEvent.HotBetSingleClicked -> {
                // The analytics event is logged before the selection is applied, so it is recorded
                // even if the selection fails.
                analytics.logEvent(null, "hotbet_single_clicked")
                addToJalvedor(event.data)
            }
            is HotBetEvent.HotBetAllClicked -> {
                analytics.logEvent(null, "hotbet_all_clicked")
                controller.selectAll(event.data)
            }
            is BetEvent.OnOddClicked -> addToJalvedor(event.data)
            is BetEvent.EventCardClicked -> {
                val baseEvent = controller.findEvent(event.eventId)
                if (baseEvent != null) {
                    val param = createEventDetailWebScreenParam(
                        baseEvent.eventId,
                        baseEvent.isLive,
                        configProvider.currentConfig(),
                    )
                    controller.updateSideEffectCommand(
                        NavEvent.Navigate(Destination.EventDetail, param, inAppNavAnimation = emptyList())
                    )
                } else {
                    // An unknown id causes no navigation. The click is only logged.
                    Logger.log("NavigateToEventDetails contains unknown EventId ${event.eventId}")
                }
            }
            is BetEvent.OpenQuickbet -> controller.quickbet.open(
                event.odd,
                event.selection,
                BetSource.Home,
                WeakReference(controller),
            )
            is BetEvent.ChangeAmount -> controller.quickbet.changeAmount(event.amount)
            is BetEvent.RemoveFromQuickbet -> controller.quickbet.remove()
            is BetEvent.ConfirmBet -> controller.quickbet.confirm()
            is BetEvent.RefreshCode -> controller.quickbet.reset()
            is BetEvent.ErrorPopupConfirmed -> {
                // The quickbet is reset before the selection moves to the jalvedor, so the rejected
                // bet is not left open in the quickbet.
                controller.quickbet.reset()
                val eventId = event.eventId
                val eventItem = controller.findEvent(eventId)
                // If the event is no longer known, the selection is still added, with SportId.live
                // and LeagueId.empty as fallbacks.
                val sportId = eventItem?.sportsId ?: SportId.live
                val leagueId = eventItem?.leagueId ?: LeagueId.empty
                val data = BetSelectData(
                    eventId,
                    true,
                    event.marketId,
                    event.outcomeId,
                    sportId,
                    leagueId,
                )
                controller.jalvedor.addSelection(data, false, "home")
            }
            is BetEvent.SetLoginValue -> controller.quickbet.setLoginValue(event.value)
            is OpenUrlEvent -> controller.updateSideEffectCommand(
                NavEvent.OpenUrl(event.url, SideEffectConsumed)
            )
            is ConnectionEvent.Reconnected -> {
                // After a reconnect the whole screen is reloaded, not just the live section.
                viewModelScope.launch { controller.refresh() }
            }
            is BetEvent.PayinRequested -> controller.updateSideEffectCommand(
                NavEvent.Navigate(
                    Destination.Web,
                    createWebScreenParam(
                        event.url,
                        screenTitle = stringProvider.getString(R.string.nav_bar_payin_now),
                        sourceType = ScreenSource.WebSourceType.PAYIN,
                    ),
                )
            )
            is BetEvent.InfoRequested -> controller.updateSideEffectCommand(
                NavEvent.Navigate(
                    Destination.Web,
                    createWebScreenParam(
                        event.url,
                        sourceType = ScreenSource.WebSourceType.INFO,
                    ),
                )
            )
            is SideEffectConsumed -> controller.updateSideEffectCommand(null)
            else -> throw UnsupportedEventException(event)
        }
    }

    public override fun onCleared() {
        // Live updates are stopped here as well, so they end even if no pause event arrived before
        // clearing.
        controller.liveEvents.stopUpdates()
    }

    private fun navigateForNativeBanner(element: HeroBannerElementData) {
        val command: NavEvent = if (element.type != 0) {
            // Any type other than the default 0 is routed as an event banner. It requires eventId,
            // and a null one throws IllegalStateException here.
            val eventId = checkNotNull(element.eventId)
            val param = createEventDetailWebScreenParam(
                eventId,
                element.isLive,
                configProvider.currentConfig(),
            )
            NavEvent.Navigate(Destination.EventDetail, param, inAppNavAnimation = emptyList())
        } else {
            // For type 0, a deeplink route wins over targetUrl. The web fallback is used only when
            // no route is set.
            val route = element.deeplinkRoute
            if (route != null) {
                NavEvent.OpenDeeplink(buildDeeplinkUri(route))
            } else {
                val param = createWebScreenParam(
                    buildUrl(webBaseUrl, element.targetUrl),
                    shouldConfigureURL = true,
                    sourceType = ScreenSource.WebSourceType.PROMOTION,
                )
                NavEvent.Navigate(Destination.Web, param)
            }
        }
        controller.updateSideEffectCommand(command)
    }

    private fun navigateForTopLink(event: HomeEvent.OnTopLinkClick) {
        when (event) {
            HomeEvent.OnTopLinkClick.ShowTodayBets -> {
                val params = BetsScreenParams(true, SportId.today)
                controller.updateSideEffectCommand(
                    NavEvent.Navigate(Destination.Bets, params, popInstructions = popUpTo(Destination.Bets))
                )
            }
            is HomeEvent.OnTopLinkClick.OpenTopLink -> {
                // The same topLinkId is read as an Int for countries and as a LeagueId for
                // leagues, depending on isCountry.
                val command = if (event.isCountry) {
                    NavEvent.Navigate(
                        Destination.Country,
                        CountryScreenParams(event.sportsId, event.topLinkId.toInt()),
                    )
                } else {
                    NavEvent.Navigate(
                        Destination.TopLeague,
                        TopLeagueScreenParams(event.sportsId, event.topLinkId.toLeagueId()),
                    )
                }
                controller.updateSideEffectCommand(command)
            }
        }
    }

    private fun navigateForFooterLink(event: HomeEvent.OnFooterLinkClick) {
        // This is a when expression with no else, so a new footer link type will not compile until
        // it is handled here.
        val command: NavEvent = when (event) {
            HomeEvent.OnFooterLinkClick.GoToAgeVerificationPage -> NavEvent.Navigate(
                Destination.AgeVerification,
            )
            HomeEvent.OnFooterLinkClick.GoToGarriRio -> NavEvent.Navigate(
                Destination.GarriRio,
            )
            is HomeEvent.OnFooterLinkClick.GoToInfoContentPage -> NavEvent.OpenUrl(
                buildUrl(webBaseUrl, event.path),
                SideEffectConsumed,
            )
            is HomeEvent.OnFooterLinkClick.RequestExternalWebScreen -> NavEvent.Navigate(
                Destination.Web,
                createWebScreenParam(
                    buildUrl(webBaseUrl, event.path),
                    screenTitle = event.title,
                    sourceType = ScreenSource.WebSourceType.FOOTER_LINK,
                ),
            )
        }
        controller.updateSideEffectCommand(command)
    }

    /**
     * The "home" source tag matches the one used in the error-popup path above.
     */
    fun addToJalvedor(data: BetSelectData) {
        BetSelection.select(
            data,
            controller.jalvedor,
            controller.quickbet,
            "home",
            controller::updateSideEffectCommand,
        )
    }

    /**
     * The defaults are the empty state, with the live entry preselected as the sport.
     */
    data class NowLiveData(
        val sports: ImmutableMap<SportId, SportDetails> = persistentMapOf(),
        val selectedSportId: SportId = SportId.live,
        val eventsForSelection: ImmutableList<EventItemData> = emptyList<EventItemData>().toImmutableList(),
        val quickbetContainer: QuickbetContainer = QuickbetContainer(),
    )

    data class HotBetsData(
        val offers: ImmutableList<HotBetOfferViewState>,
        val amount: String,
        val winnings: String,
    ) {
        /**
         * An empty list throws IllegalArgumentException. Having no hot bets is represented by a
         * null hotBetsData in HomeViewState.
         */
        init {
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

    data class HotBetsOfferEventInfo(
        val dateTime: String,
        val league: String?,
        val eventName: String,
        val tips: ImmutableList<Pair<String, String>>,
    )

    data class BestsellerData(
        val events: ImmutableList<EventItemData> = emptyList<EventItemData>().toImmutableList(),
    )

    data class ContentUrlItem(val name: String, val footerLinkClicked: HomeEvent.OnFooterLinkClick)

    data class ToplinkItem(
        val name: String,
        val iconName: String?,
        val onClickEvent: HomeEvent.OnTopLinkClick,
    )

    data class ActionBannerData(
        val isVisible: Boolean = false,
        val bannerText: String = "",
        val actionText: String = "",
        val actionEvent: HomeEvent.OnRegisterClick? = null,
    )

    data class TitleSubtitle(
        val title: String = "",
        val subtitle: String = "",
    ) {
        /**
         * Joins the two lines, for example ("A", "B") gives "A\nB". The default instance gives
         * just "\n".
         */
        override fun toString(): String = title + "\n" + subtitle
    }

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

    data class FooterImage(
        val imageUrl: String,
        val linkClicked: HomeEvent.OnFooterLinkClick.GoToInfoContentPage?,
        val width: Int,
        val height: Int,
    )

    data class FooterTrustItemData(val trustsTitle: String?, val trustItems: ImmutableList<TrustItem>)

    data class FooterPartners(val title: String?, val logos: ImmutableList<FooterImage>)

    /**
     * oddsBoost starts as null rather than Initial, which keeps "never set" separate from a stored
     * start position.
     */
    data class HomeScrollState(
        val verticalList: ScrollPosition = ScrollPosition.Initial,
        val sportsRow: ScrollPosition = ScrollPosition.Initial,
        val heroBanner: ScrollPosition = ScrollPosition.Initial,
        val oddsBoost: ScrollPosition? = null,
        val footer: HomeViewModel.HomeScrollState.FooterScrollState = HomeViewModel.HomeScrollState.FooterScrollState(),
    ) {

        data class FooterScrollState(
            val positions: ImmutableMap<String, ScrollPosition> = emptyMap<String, ScrollPosition>().toImmutableMap(),
        )
    }

    /**
     * By default the banner does not scroll on its own and the user cannot scroll it either.
     */
    data class HeroBannerData(
        val scrollBehaviour: HeroBannerData.ScrollBehaviour = HeroBannerData.ScrollBehaviour.Ignore,
        val userScrollAllowed: Boolean = false,
        val bannerElements: ImmutableList<HomeViewModel.HeroBannerElementData> =
            emptyList<HomeViewModel.HeroBannerElementData>().toImmutableList(),
    ) {
        sealed class ScrollBehaviour {
            /**
             * The banner scrolls automatically after each delay.
             */
            data class Timed(val delay: Duration) : HeroBannerData.ScrollBehaviour()
            data object Ignore : HeroBannerData.ScrollBehaviour()
        }
    }

    /**
     * sideEffectCommand holds at most one pending command. Each new command replaces the previous
     * one until SideEffectConsumed clears it.
     */
    data class HomeViewState(
        val isLoading: Boolean = false,
        val actionBannerData: HomeViewModel.ActionBannerData = HomeViewModel.ActionBannerData(),
        val heroBannerData: HomeViewModel.HeroBannerData = HomeViewModel.HeroBannerData(),
        val topLinks: ImmutableList<HomeViewModel.ToplinkItem> = emptyList<HomeViewModel.ToplinkItem>().toImmutableList(),
        val oddsBoostData: ImmutableList<RestrictionDetails> = emptyList<RestrictionDetails>().toImmutableList(),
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
     * With every default kept, type is 0 and both deeplinkRoute and eventId are null. A tap then
     * opens targetUrl as a web page.
     */
    data class HeroBannerElementData(
        val type: Int = 0,
        val imageUrl: String = "",
        val targetUrl: String = "",
        val deeplinkRoute: DeeplinkRoute? = null,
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
                // middleBody1, middleBody2, liveScore and gameStatus are not checked here. An
                // element with only those fields set reports no content.
                if (!header.isNullOrEmpty()) return true
                if (!body1.isNullOrEmpty()) return true
                if (!body2.isNullOrEmpty()) return true
                if (showCountdown) {
                    val start = eventStart
                    if (start != null) {
                        val now = Instant.now()
                        // A countdown counts only while the start is strictly after the current
                        // clock. The result is recomputed on every read, so the same element can
                        // change from true to false once the event starts.
                        if (start.compareTo(now) > 0) return true
                    }
                }
                if (bets.isNotEmpty()) return true
                return false
            }
    }
}
