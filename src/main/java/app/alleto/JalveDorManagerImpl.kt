/*
 * Keeps a set of selected outcome ids and its count in sync with the server. Changes are applied
 * locally at once and confirmed by add or remove requests run on a background scope, with a failed
 * request rolling back its local change. Every confirmed or rolled-back change emits true on a
 * shared flow. A debounced collector turns those signals into a single reload that replaces the
 * local set with the server's list. The bet limit starts at 20 and is replaced by the app config
 * when that loads.
 */
package app.alleto

import android.os.Bundle
import app.cache.PageCache
import com.belmenix.app.entities.domain.BetSelectData
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.dto.BetDto
import com.belmenix.app.entities.dto.BettingSlipChangedResponseDto
import app.models.interfaces.AnalyticsTracker
import app.models.interfaces.IpCountryApi
import app.models.interfaces.SessionModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import app.logging.Logger
import kotlinx.coroutines.SupervisorJob
import com.belmenix.app.entities.domain.BetRemove
import com.belmenix.app.entities.dto.ClearJalvedorRequestDto
import app.network.ServiceInteractor

class JalveDorManagerImpl(
    private val serviceInteractor: ServiceInteractor,
    private val configRepository: IpCountryApi,
    private val cartCountStore: SessionModel,
    private val selectedOutcomesStore: PageCache,
    private val analytics: AnalyticsTracker,
) : JalveDorManager {

    /**
     * The latest reload coroutine. Local edits cancel it so that a server list fetched before the
     * edit cannot overwrite it.
     */
    private var reloadJob: Job? = null
    /**
     * SupervisorJob keeps one failing request from cancelling the other coroutines in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * One in-flight add or remove request per outcome id. A new toggle of the same outcome cancels
     * the older request first.
     */
    private val pendingJobs = ConcurrentHashMap<Int, Job>()
    /**
     * True asks for a reload. `reload()` emits false, which restarts the debounce window and
     * replaces a pending true, so signals sent before a reload starts do not trigger another one.
     */
    private val signalChannel = MutableSharedFlow<Boolean>()
    /**
     * Used until the config request succeeds. A failed request leaves it at 20.
     */
    private var maxBetCount = 20

    val selectedOutcomeIds: StateFlow<Set<Int>> = selectedOutcomesStore.ids

    override fun observeBetIds(): StateFlow<Set<Int>> = selectedOutcomeIds

    init {
        scope.launch {
            val appConfig = configRepository.loadAppConfig()
            if (appConfig is Resource.Success) {
                maxBetCount = appConfig.data.features.maxBetCount
            }

            if (appConfig is Resource.Error) {
                Logger.instance.error("Failed to get app config: $appConfig")
            }
        }

        // Reloads the outcomes from the server once changes have settled for 3 seconds
        scope.launch {
            // For example, emits at 0 s and 1 s cause one reload at about 4 s.
            signalChannel
                .debounce(3000L)
                .collect { value ->
                    if (value) {
                        Logger.instance.info("Reload bet slip outcomes and update session.")
                        reload()
                    }
                }
        }
    }

    /**
     * Replaces the whole local set, and the count is taken from the list size.
     */
    override fun addListener(outcomes: ImmutableList<Int>) {
        selectedOutcomesStore.updateIds(outcomes.toHashSet())
        cartCountStore.setStatus(outcomes.size)
    }

    /**
     * Synchronized so the contains/size checks and the local edit happen as one step. Returns
     * before any network call finishes.
     */
    @Synchronized
    override fun toggleBet(
        bet: BetSelectData,
        fromNotification: Boolean,
        toggleSource: String
    ): JalveDorManager.RequestResult {
        pendingJobs[bet.outcomeId]?.cancel()

        if (!selectedOutcomeIds.value.contains(bet.outcomeId)) {
            // The limit only blocks adding. With a limit of 20 and 20 selected, a new outcome
            // returns RequestError(20) and nothing changes.
            if (selectedOutcomeIds.value.size >= maxBetCount) {
                return JalveDorManager.RequestResult.RequestError(maxBetCount)
            }
            addLocalBet(bet)

            // Selections coming from a notification send no add request; they only schedule a
            // reload.
            if (!fromNotification) {
                pendingJobs[bet.outcomeId] = scope.launch { addBet(bet, toggleSource) }
            } else {
                scope.launch { signalChannel.emit(true)}
            }
        } else {
            removeLocalBet(bet)
            pendingJobs[bet.outcomeId] = scope.launch { removeBet(bet, toggleSource) }
        }

        return JalveDorManager.RequestResult.RequestedInBackground
    }

    /**
     * Optimistic local add. Any running reload is cancelled first so its older server list cannot
     * drop this id.
     */
    private fun addLocalBet(bet: BetSelectData) {
        reloadJob?.cancel()
        selectedOutcomesStore.addId(bet.outcomeId)
        cartCountStore.setStatus(selectedOutcomeIds.value.size)
    }

    private fun removeLocalBet(bet: BetSelectData) {
        reloadJob?.cancel()
        selectedOutcomesStore.removeId(bet.outcomeId)
        cartCountStore.setStatus(selectedOutcomeIds.value.size)
    }


    private suspend fun addBet(bet: BetSelectData, screenName: String) {
        val betDto = BetDto(
            bet.gameId.toInt(),
            bet.outcomeId,
            bet.marketId,
            bet.isLive
        )
        // The response cast assumes a success payload of that DTO type.
        val addResult =
            serviceInteractor.apiCall(null) { api, culture -> api.addBet(culture, betDto) }
        if (addResult is Resource.Success) {
            val response = addResult.data as BettingSlipChangedResponseDto
            Logger.instance.info("Added bet with outcomeId ${bet.outcomeId}")
            logBetEvent(bet, "add_to_cart", screenName)
            signalChannel.emit(true)
        }
        // The server rejected the add, so the local add is undone and a reload resyncs the set.
        if (addResult is Resource.Error) {
            Logger.instance.error("Failed to add bet with outcomeId ${betDto.offerId} $addResult")
            removeLocalBet(bet)
            signalChannel.emit(true)
        }
    }

    private suspend fun removeBet(bet: BetSelectData, screenName: String) {
        val outcomeId = bet.outcomeId
        val removeResult =
            serviceInteractor.apiCall(null) { api, culture -> api.removeBet(culture, BetRemove(outcomeId)) }
        if (removeResult is Resource.Success) {
            val response = removeResult.data as BettingSlipChangedResponseDto
            Logger.instance.info("Removed bet with outcomeId $outcomeId")
            logBetEvent(bet, "remove_from_cart", screenName)
            signalChannel.emit(true)

        }
        if (removeResult is Resource.Error) {
            Logger.instance.error("Failed to remove bet with outcomeId $outcomeId $removeResult")
            // The remove failed, so the outcome is put back locally before the resync.
            addLocalBet(bet)
            signalChannel.emit(true)
        }
    }

    /**
     * Reloads the selected outcomes from the server and replaces the local set; a previous reload
     * is cancelled so only one runs.
     */
    @Synchronized
    override fun reload() {
        // Cancelling before assigning means only the newest reload can write the set.
        reloadJob?.cancel()

        reloadJob = scope.launch {
            signalChannel.emit(false)
            val response = serviceInteractor.apiCall(null) { api, culture ->
                api.getAddedOutcomes(culture)
            }

            if (response is Resource.Success) {
                val outcomes = response.data.outcomes
                // The server list replaces the local set completely, including any optimistic
                // edits not yet confirmed.
                selectedOutcomesStore.updateIds(outcomes.toHashSet())

                cartCountStore.setStatus(outcomes.size)
            }

            if (response is Resource.Error) {
                Logger.instance.error("Failed to update betting slip outcome in background. $response")
            }
        }
    }

    /**
     * Clears the server's selections, then adds the given bets one at a time. If the clear fails,
     * it returns ClearFailed and local state is untouched.
     */
    override suspend fun clearAndSet(
        bets: ArrayList<BetSelectData>,
        screenName: String
    ): JalveDorManager.ClearResult {
        // Stops queued toggles so they cannot reach the server after the clear.
        pendingJobs.values.forEach { it.cancel() }

        val clearResult = serviceInteractor.apiCall(null) { api, culture -> api.removeBets(culture, ClearJalvedorRequestDto()) }
        if (clearResult is Resource.Error) {
            return JalveDorManager.ClearResult.ClearFailed
        }

        Logger.instance.info("Jalvedor cleared")

        // Only successful adds are logged. The local set below still gets every requested id, and
        // the reload that follows replaces it with what the server holds.
        bets.forEach { bet ->
            val betDto = BetDto(
                bet.gameId.toInt(),
                bet.outcomeId,
                bet.marketId,
                bet.isLive
            )
            val addResult =
                serviceInteractor.apiCall(null) { api, culture -> api.addBet(culture, betDto) }
            if (addResult is Resource.Success) {
                val response = addResult.data as BettingSlipChangedResponseDto
                Logger.instance.info("Added hotbet with outcomeId ${bet.outcomeId}")
                logBetEvent(bet, "add_to_cart", screenName)
            }
        }
        // Stops an earlier reload from overwriting the set that is written next.
        reloadJob?.cancel()

        selectedOutcomesStore.updateIds(bets.map { it.outcomeId }.toHashSet())

        cartCountStore.setStatus(selectedOutcomeIds.value.size)

        // Schedules the usual debounced reload to confirm the new set.
        scope.launch { signalChannel.emit(true) }

        return JalveDorManager.ClearResult.ClearSuccess
    }


    /**
     * Sends the outcome, game and market ids as strings, plus the screen name, under the given
     * event name.
     */
    private fun logBetEvent(bet: BetSelectData, event: String, screenName: String) {
        val bundle = Bundle()
        bundle.putString("item_id", bet.outcomeId.toString())
        bundle.putString("event_id", bet.gameId.toString())
        bundle.putString("market_id", bet.marketId.toString())
        bundle.putString("screen_name", screenName)

        analytics.trackEvent(bundle, event)
    }
}
