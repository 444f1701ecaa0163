/*
 * Handles a tap on a bet outcome. JalveDorManager toggles the bet, and a request error becomes a
 * snackbar via emitNavEvent. For live bets, the code then reads the selection again: quickbet
 * starts only when this outcome is the sole selected bet, and otherwise quickbet is reset.
 */
package app.jalvedor

import app.alleto.JalveDorManager
import app.bet.quickbet.QuickbetManager
import app.ui.effects.NavEvent
import com.belmenix.app.entities.domain.BetSelectData
import app.models.interfaces.StringProvider
import org.koin.core.component.KoinComponent
import kotlin.LazyThreadSafetyMode

object JalveDorSelector : KoinComponent {
    /**
     * Resolved on first use only, which happens when an error message has to be formatted;
     * synchronized so concurrent first calls share one instance.
     */
    private val stringProvider: StringProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED, Initializer(this))

    fun handleBetSelect(
        betSelectData: BetSelectData,
        jalveDorManager: JalveDorManager,
        quickbetManager: QuickbetManager,
        websiteId: String?,
        emitNavEvent: (NavEvent) -> Unit
    ) {
        val isLive = betSelectData.isLive
        // Reset is requested only for a live bet while no bets are selected yet.
        val shouldReset = isLive && jalveDorManager.observeBetIds().value.isEmpty()

        // A null websiteId is sent as an empty string.
        when (val result = jalveDorManager.toggleBet(betSelectData, shouldReset, websiteId.orEmpty())) {
            is JalveDorManager.RequestResult.RequestError -> {
                // The bet limit is passed as the format argument.
                val message = stringProvider.format(
                    resId = 2131886231,
                    args = *arrayOf(result.maxBetCount)
                )
                emitNavEvent(NavEvent.ShowSnackBar(message))
            }
            // A background request needs no follow-up here.
            JalveDorManager.RequestResult.RequestedInBackground -> Unit
        }

        if (betSelectData.isLive) {
            // Read after the toggle, so the list already includes or excludes this outcome.
            val betIds = jalveDorManager.observeBetIds().value
            // Fewer than two ids plus containing this outcome means it is the only bet: ids [X]
            // with outcome X starts quickbet, while [X, Y] or an empty list resets it.
            val hasSingleBet = betIds.size < 2
            val betIdWasSelected = betIds.contains(betSelectData.outcomeId)

            if (hasSingleBet && betIdWasSelected) {
                quickbetManager.initQuickbet(betSelectData, null)
                quickbetManager.selectFreebet(null)
            } else {
                quickbetManager.reset()
            }
        }
    }
}
