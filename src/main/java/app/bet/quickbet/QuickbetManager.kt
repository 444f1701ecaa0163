/*
 * Keeps the lifecycle of one quickbet as a state machine in quickbetState and publishes it as
 * uiState, joined with the wallet session, the stored freebets and the chosen bonus id.
 * initQuickbet puts a placeholder in QuickbetInitializing and loads the real data through
 * api.placeBet. acceptNewQuickbetOdds and saveQuickbet need a loaded quickbet (a non-null
 * infosOrNull), pass through WaitingForApi and then pick the next state from the server's reply. A
 * collector started at construction reloads a quickbet that was first loaded while logged out once
 * the user logs in, and resets everything on logout. Every repository call runs in the injected
 * scope, and failures end in UnrecoverableError through showError.
 */
package app.bet.quickbet

import android.os.Bundle
import app.jalvedor.JalvedorSource
import app.betting.EventUtils
import app.alleto.JalveDorManager
import app.cache.BalanceCache
import app.models.interfaces.AnalyticsTracker
import app.models.interfaces.OddsRepository
import app.models.interfaces.SessionModel
import app.util.AuthenticationChange
import app.util.AuthChangeMapper
import app.util.mapAuthenticationChange
import com.belmenix.app.entities.domain.BaseEvent
import com.belmenix.app.entities.domain.BetSelectData
import com.belmenix.app.entities.domain.EventId
import com.belmenix.app.entities.domain.IwSession
import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.entities.domain.QuickbetJalvedor
import com.belmenix.app.entities.domain.SportId
import com.belmenix.app.entities.domain.SubmitState
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.dto.FreebetDto
import format.BalanceFormatting
import java.lang.ref.WeakReference
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging.Logger

/**
 * All coroutines run in scope: the eager uiState sharing, the auth collector and every repository
 * call. Values from session (auth flag, odd format, currency) are read at the moment each call
 * runs, not stored.
 */
class QuickbetManager(
    private val session: SessionModel,
    private val api: OddsRepository,
    private val freebetStore: BalanceCache,
    private val jalvedor: JalveDorManager,
    private val analytics: AnalyticsTracker,
    private val scope: CoroutineScope
) {
    /**
     * Single source of truth for the quickbet, starting at NoQuickbetUI. It is public and mutable,
     * so setState, showError and the update calls in each method all replace it directly.
     */
    val quickbetState =
        MutableStateFlow<QuickbetState>(QuickbetState.NoQuickbetUI)

    /**
     * Freebet bonus id picked by the user, or null for none. Only selectFreebet writes it, and
     * uiState passes it on so the container can mark the chosen freebet.
     */
    private val selectedBonusId = MutableStateFlow<Int?>(null)

    /**
     * combine runs createQuickbetContainer again whenever any of the four flows emits. Eagerly
     * starts collecting at construction. The initial value is built at once from the current
     * values, so a reader sees a container before combine first emits.
     */
    val uiState: StateFlow<QuickbetContainer> = combine(
        session.walletsFlow,
        quickbetState,
        freebetStore.freebets,
        selectedBonusId
    ) { walletsSession, quickbetState, allFreebets, selectedBonusId ->
        createQuickbetContainer(walletsSession, quickbetState, allFreebets, selectedBonusId)
    }.stateIn(
        scope,
        SharingStarted.Eagerly,
        createQuickbetContainer(
            session.session,
            quickbetState.value,
            freebetStore.freebets.value,
            selectedBonusId.value
        )
    )

    /**
     * The last placeBet coroutine started by initQuickbet. A newer init cancels it, so a slow
     * earlier response cannot overwrite the state of a newer selection.
     */
    private var initJob: Job? = null

    init {
        // Launched once per manager and lives as long as scope.
        scope.launch {
            // Each wallets emission is reduced to an authentication change, and only AUTHENTICATED
            // and UNAUTHENTICATED act.
            session.walletsFlow.mapAuthenticationChange().collect(AuthChangeMapper<IwSession> {
                when (it) {
                    AuthenticationChange.AUTHENTICATED -> {
                        // Acts only when a quickbet is loaded and was loaded while logged out. It
                        // rebuilds BetSelectData from the stored ids and metadata and keeps the
                        // current stake. The reload sets loadedWhileUserIsLoggedIn to true, so a
                        // later login event does not reload it again.
                        quickbetState.value.infosOrNull?.let { infos ->
                            if (!infos.loadedWhileUserIsLoggedIn) {
                                Logger.info("Init quick bet again to make sure if there is tax")
                                initQuickbet(
                                    BetSelectData(
                                        gameId = infos.eventId,
                                        isLive = infos.eventMetaData.isLive,
                                        outcomeId = infos.outcomeId,
                                        marketId = infos.marketId,
                                        sportId = infos.eventMetaData.sportId,
                                        leagueId = infos.eventMetaData.leagueId
                                    ),
                                    infos.jalvedor.stake
                                )
                            }
                        }
                    }
                    // On logout, reset clears the chosen freebet and hides the quickbet.
                    AuthenticationChange.UNAUTHENTICATED -> reset()
                    AuthenticationChange.NO_CHANGE -> Unit
                }
            })
        }
    }

    /**
     * Replaces the odds data of a loaded quickbet with a fresh api.fetchOdds result, keeping its
     * ids and metadata.
     */
    fun acceptNewQuickbetOdds() {
        val quickbetInfo = quickbetState.value.infosOrNull
        if (quickbetInfo == null) {
            Logger.error("Quickbet needs to be initialized before accepting new odds.")
            // Without a loaded quickbet (including QuickbetInitializing, whose infosOrNull is
            // null), the state is forced to NoQuickbetUI.
            setState(QuickbetState.NoQuickbetUI)
            return
        }

        quickbetState.apply {
            // WaitingForApi still carries the old infos, so the UI keeps showing the quickbet
            // while the request runs.
            update { QuickbetState.WaitingForApi(quickbetInfo) }
        }
        scope.launch {
            // fetchOdds takes no arguments. Only the jalvedor and login flag change; the ids and
            // metadata are kept.
            val result = api.fetchOdds()
            // A result that is neither Success nor Error leaves the state at WaitingForApi.
            if (result is Resource.Success) {
                // Built from quickbetInfo as it was captured before the launch. A stake or tax
                // toggle made while waiting is therefore replaced by the fetched jalvedor.
                val freshInfos = quickbetInfo.withJalvedor(
                    session.session.isAuthenticated,
                    result.data,
                    quickbetInfo.eventMetaData
                )
                setState(QuickbetState.InteractableUI(freshInfos))
            }
            if (result is Resource.Error) {
                showError(quickbetInfo.eventId)
            }
        }
    }

    /**
     * stake is passed as is to placeBet and may be null. The state moves to QuickbetInitializing
     * at once, and the real data arrives asynchronously.
     */
    fun initQuickbet(data: BetSelectData, stake: Double?) {
        // Only an init that is still running is cancelled. A finished job is simply replaced
        // below.
        initJob?.let {
            if (it.isActive) {
                Logger.info("Cancel previous quickbet init")
                it.cancel()
            }
        }

        // Placeholder that carries only the ids and metadata: odd, stake and win calculation are
        // all 0.0, and loadedWhileUserIsLoggedIn is false until the server answers.
        quickbetState.update {
            QuickbetState.QuickbetInitializing(
                QuickbetInfo(
                    eventId = data.gameId,
                    outcomeId = data.outcomeId,
                    marketId = data.marketId,
                    jalvedor = QuickbetJalvedor(
                        odd = 0.0,
                        submitState = SubmitState.NotStarted,
                        gameName = "",
                        stake = 0.0,
                        winCalculation = { _, _ -> 0.0 },
                        oddFormat = session.session.oddFormat,
                        currency = session.session.accountCurrency ?: "",
                        error = null,
                        taxDescription = null
                    ),
                    loadedWhileUserIsLoggedIn = false,
                    eventMetaData = QuickbetEventMetaData(
                        data.sportId,
                        data.leagueId,
                        data.isLive
                    )
                )
            )
        }

        // Assigned to initJob so the next initQuickbet call can cancel this request.
        initJob = scope.launch {
            val result = api.placeBet(data.outcomeId, stake)
            if (result is Resource.Success) {
                // The main jalvedor is toggled with the outcomes the server returns alongside the
                // quickbet.
                jalvedor.addListener(result.data.betCountMainJalvedor.outcomes)
                // loadedWhileUserIsLoggedIn records the auth state at response time; this is the
                // flag the auth collector checks on login.
                setState(
                    QuickbetState.InteractableUI(
                        QuickbetInfo(
                            eventId = data.gameId,
                            outcomeId = data.outcomeId,
                            marketId = data.marketId,
                            jalvedor = result.data.quickJalvedor,
                            loadedWhileUserIsLoggedIn = session.session.isAuthenticated,
                            eventMetaData = QuickbetEventMetaData(
                                data.sportId,
                                data.leagueId,
                                data.isLive
                            )
                        )
                    )
                )
            }
            // On failure, the placeholder is replaced by UnrecoverableError for this game.
            if (result is Resource.Error) {
                Logger.error("Failed to create quickbet: $result")
                showError(data.gameId)
            }
        }
    }

    /**
     * selectFreebet(null) matches no freebet, so it clears the bonus id without touching the stake
     * before the quickbet is hidden.
     */
    fun reset() {
        selectFreebet(null)
        setState(QuickbetState.NoQuickbetUI)
    }

    /**
     * Order matters: require a loaded quickbet, track the click, require login, enter
     * WaitingForApi, then follow the convertAmount flow.
     */
    fun saveQuickbet(
        newStake: Double,
        bonusId: Int?,
        source: JalvedorSource,
        listener: WeakReference<LoginListener>
    ) {
        val quickbetInfo = quickbetState.value.infosOrNull
        if (quickbetInfo == null) {
            Logger.error("Quickbet needs to be initialized before saving.")
            setState(QuickbetState.NoQuickbetUI)
            return
        }

        // The event name depends only on whether a bonus id was given.
        val submitEventName =
            if (bonusId != null) "submit_quickbet_freebet_clicked" else "submit_quickbet_clicked"
        // The click is tracked before the login check, so it is recorded even when the user is
        // sent to login.
        trackSubmitEvent(submitEventName, quickbetInfo.eventMetaData.sportId, source)

        // Logged out: the state is left as it was and the listener is asked to show login. If the
        // listener has been collected, nothing happens.
        if (!session.session.isAuthenticated) {
            Logger.info("Quickbet needs Login - Redirect to Login Page before Save")
            listener.get()?.onLoginRequired()
            return
        }

        quickbetState.update {
            QuickbetState.WaitingForApi(quickbetInfo)
        }
        // The collection runs in scope and ends when the convertAmount flow completes or fails.
        scope.launch {
            // Each emission carries a new jalvedor, and its submit state picks the next
            // QuickbetState; later emissions overwrite earlier ones.
            api.convertAmount(newStake, bonusId)
                .onEach { submitDto ->
                    val newInfo = quickbetInfo.withJalvedor(
                        session.session.isAuthenticated,
                        submitDto.quickJalvedor,
                        quickbetInfo.eventMetaData
                    )
                    // Saved leads to SubmissionSuccess; Failed, NotStarted and Unknown lead back
                    // to InteractableUI so the user can act again; SubmitRunning leads to
                    // WaitingForSubmission.
                    when (submitDto.quickJalvedor.submitState) {
                        is SubmitState.Saved -> {
                            trackSubmitEvent(
                                if (bonusId != null) "submit_quickbet_freebet_success" else "submit_quickbet_success",
                                quickbetInfo.eventMetaData.sportId,
                                source
                            )
                            // Outcomes for the main jalvedor are passed on only when the server
                            // sent them.
                            submitDto.betCountMainJalvedor?.outcomes?.let {
                                jalvedor.addListener(it)
                            }
                            // A saved freebet bet uses up the freebet: it is deselected, removed
                            // from the store and the in-use flag is cleared.
                            bonusId?.let {
                                selectFreebet(null)
                                freebetStore.removeByBonusId(it)
                                freebetStore.isFreebetInUse = false
                            }
                            // Balances change only when the reply includes a new balance.
                            submitDto.newBalance?.let { session.setBalances(it) }
                            session.setRetries(1)
                            setState(QuickbetState.SubmissionSuccess(newInfo))
                        }
                        SubmitState.Failed, SubmitState.NotStarted ->
                            setState(QuickbetState.InteractableUI(newInfo))
                        is SubmitState.SubmitRunning ->
                            setState(QuickbetState.WaitingForSubmission(newInfo))
                        SubmitState.Unknown ->
                            setState(QuickbetState.InteractableUI(newInfo))
                    }
                }.catch { e ->
                    if (e is OddsRepository.ServerException) {
                        Logger.info("Quickbet needs Login - Redirect to Login Page")
                        listener.get()?.onLoginRequired()
                    } else if (e is OddsRepository.ParseException) {
                        Logger.error("No Quickbet found for current Session")
                        showError(quickbetInfo.eventId)
                    } else {
                        Logger.error("API error while saving quickbet: $e")
                        showError(quickbetInfo.eventId)
                    }
                }
                .collect()
        }
    }

    /**
     * Changes the stake only in the four states that carry loaded infos; any other state is
     * returned unchanged. For example, InteractableUI with stake 5.0 given updateStake(10.0)
     * becomes InteractableUI with stake 10.0 and all other fields the same.
     */
    fun updateStake(newStake: Double) {
        quickbetState.update { state ->
            state.withJalvedor { oldInfo ->
                oldInfo.copy(jalvedor = oldInfo.jalvedor.copy(stake = newStake))
            }
        }
    }

    // Toggles the expanded tax info of the current quickbet
    fun toggleTaxAll() {
        // Same four states as withJalvedor. NoQuickbetUI, QuickbetInitializing and
        // UnrecoverableError are left unchanged.
        quickbetState.update { state ->
            when (state) {
                is QuickbetState.InteractableUI -> QuickbetState.InteractableUI(
                    state.infos.toggleTaxExpanded()
                )
                is QuickbetState.WaitingForApi -> QuickbetState.WaitingForApi(
                    state.infos.toggleTaxExpanded()
                )
                is QuickbetState.WaitingForSubmission -> QuickbetState.WaitingForSubmission(
                    state.infos.toggleTaxExpanded()
                )
                is QuickbetState.SubmissionSuccess -> QuickbetState.SubmissionSuccess(
                    state.infos.toggleTaxExpanded()
                )
                else -> state
            }
        }
    }

    /**
     * The sport id is added only when non-null, so the analytics bundle may hold only the source
     * name.
     */
    fun trackSubmitEvent(eventName: String, id: SportId?, source: JalvedorSource) {
        val eventData = Bundle().apply {
            putString("source", source.name)
            id?.let { putString("iw_sport_id", id.toString()) }
        }
        analytics.trackEvent(eventData, eventName)
    }

    /**
     * The ids are kept, while the jalvedor and the login flag are replaced.
     */
    private fun QuickbetInfo.withJalvedor(
        isAuthenticated: Boolean,
        newJalvedor: QuickbetJalvedor,
        eventMetaData: QuickbetEventMetaData
    ): QuickbetInfo =
        QuickbetInfo(
            eventId,
            outcomeId,
            marketId,
            newJalvedor,
            isAuthenticated,
            eventMetaData
        )

    /**
     * Applies an infos update while keeping the state variant. The lambda may change any field,
     * not just the jalvedor. States without loaded infos are returned as they are.
     */
    private fun QuickbetState.withJalvedor(
        quickbetInfoUpdate: (QuickbetInfo) -> QuickbetInfo
    ): QuickbetState =
        when (this) {
            is QuickbetState.InteractableUI -> QuickbetState.InteractableUI(
                quickbetInfoUpdate(infos)
            )
            is QuickbetState.WaitingForApi -> QuickbetState.WaitingForApi(
                quickbetInfoUpdate(infos)
            )
            is QuickbetState.WaitingForSubmission -> QuickbetState.WaitingForSubmission(
                quickbetInfoUpdate(infos)
            )
            is QuickbetState.SubmissionSuccess -> QuickbetState.SubmissionSuccess(
                quickbetInfoUpdate(infos)
            )

            else -> this
        }

    /**
     * A plain assignment: unlike update, it does not read the current value, so it overwrites any
     * change made at the same time.
     */
    fun setState(state: QuickbetState) {
        quickbetState.value = state
    }

    /**
     * Stores the id, then sets the stake to the matching freebet's bonusLeft if the store has one.
     * For example, id 7 with bonusLeft 5.0 sets the stake to 5.0. Null, or an id not in the store,
     * leaves the stake unchanged.
     */
    fun selectFreebet(bonusId: Int?) {
        selectedBonusId.update { bonusId }
        freebetStore.freebets.value.firstOrNull { bonusId != null && it.bonusId == bonusId }.let {
            if (it != null) updateStake(it.bonusLeft)
        }
    }

    /**
     * Presents the quickbet's ids as a BaseEvent so EventUtils.matchesFreebet can check them;
     * title is always empty.
     */
    class QuickbetEventInfo(
        override val eventId: EventId,
        override val sportsId: SportId,
        override val leagueId: LeagueId,
        override val isLive: Boolean
    ) : BaseEvent {
        override val title: String get() = ""
    }

    /**
     * Only InteractableUI, WaitingForApi, WaitingForSubmission and SubmissionSuccess count as
     * loaded; every method that needs a quickbet checks this through infosOrNull.
     */
    sealed class QuickbetState() {

        // Only the states that carry a loaded quickbet expose their infos here
        val infosOrNull: QuickbetInfo?
            get() = when (this) {
                is InteractableUI -> infos
                is WaitingForApi -> infos
                is WaitingForSubmission -> infos
                is SubmissionSuccess -> infos
                else -> null
            }

        /**
         * Lets a caller read the submit state from any variant without first checking for loaded
         * infos.
         */
        val submitState: SubmitState
            get() = when (this) {
                // This when has no else branch, so every new state needs a branch here. A state
                // without a loaded jalvedor reports NotStarted, and the error state reports
                // Unknown.
                NoQuickbetUI, is QuickbetInitializing -> SubmitState.NotStarted
                is InteractableUI -> infos.jalvedor.submitState
                is WaitingForApi -> infos.jalvedor.submitState
                is WaitingForSubmission -> infos.jalvedor.submitState
                is SubmissionSuccess -> infos.jalvedor.submitState
                is UnrecoverableError -> SubmitState.Unknown
            }

        data class WaitingForSubmission(val infos: QuickbetInfo) :
            QuickbetState()

        data class InteractableUI(val infos: QuickbetInfo) :
            QuickbetState()

        data class SubmissionSuccess(
            val infos: QuickbetInfo
        ) : QuickbetState()

        data class WaitingForApi(val infos: QuickbetInfo) :
            QuickbetState()

        /**
         * Holds placeholder infos, but infosOrNull returns null for it. Odds acceptance and saving
         * therefore reject it, and stake and tax changes leave it alone.
         */
        data class QuickbetInitializing(val infos: QuickbetInfo) : QuickbetState()

        data object NoQuickbetUI : QuickbetState()

        /**
         * Keeps only the event id. In this code it is created only through showError.
         */
        data class UnrecoverableError internal constructor(
            val eventId: EventId
        ) : QuickbetState()

    }

    /**
     * Held through a WeakReference in saveQuickbet, so the manager does not keep the listener
     * alive.
     */
    interface LoginListener {
        fun onLoginRequired()
    }

    companion object {

        /**
         * An extension on QuickbetManager, so it needs a manager as receiver and replaces whatever
         * state is current.
         */
        fun QuickbetManager.showError(eventId: EventId) {
            quickbetState.update {
                QuickbetState.UnrecoverableError(eventId)
            }
        }

        /**
         * A pure function of its four inputs; uiState calls it for the initial value and for every
         * combined emission.
         */
        fun createQuickbetContainer(
            walletsSession: IwSession,
            quickbetState: QuickbetState,
            allFreebets: List<FreebetDto>,
            selectedBonusId: Int?
        ): QuickbetContainer {
            val quickbetInfo = quickbetState.infosOrNull

            // Freebets are listed only for a logged-in session with a loaded quickbet; otherwise
            // the container gets the default FreebetInfosForQuickbet.
            val freebetInfoList =
                if (walletsSession.isAuthenticated && quickbetInfo != null) {
                    // openTill is converted to local time in the device's zone and formatted as
                    // day.month.year with 24-hour time.
                    val list = allFreebets.map { freeBet ->
                        val localOpenTill =
                            freeBet.openTill.atZone(ZoneId.systemDefault()).toLocalDateTime()
                        val fixedDateTimeFormatter =
                            DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm:ss")
                        QuickFreeBet(
                            bonusId = freeBet.bonusId,
                            name = freeBet.name,
                            description = freeBet.description,
                            validTo = localOpenTill.format(fixedDateTimeFormatter),
                            amount = BalanceFormatting.formatAccountBalance(
                                freeBet.bonusLeft,
                                walletsSession
                            ),
                            canBeUsed =
                            quickbetInfo
                                .run {
                                    val eventInfo = QuickbetEventInfo(
                                        eventId,
                                        eventMetaData.sportId,
                                        eventMetaData.leagueId,
                                        eventMetaData.isLive
                                    )
                                    // A freebet is usable only when matchesFreebet accepts it for
                                    // this event and the current odd, and its combiType is one of
                                    // the two listed codes.
                                    EventUtils.matchesFreebet(
                                        freeBet,
                                        eventInfo,
                                        jalvedor.odd,
                                    )
                                } && (freeBet.combiType == "B" || freeBet.combiType == "S")
                        )
                    }
                    // The selected id is passed through without checking that it appears in the
                    // list.
                    FreebetInfosForQuickbet(list.toImmutableList(), selectedBonusId)
                } else {
                    FreebetInfosForQuickbet()
                }
            return QuickbetContainer(
                state = quickbetState,
                freebetInfos = freebetInfoList
            )
        }
    }
}
