/*
 * Defines, as a sealed set, every action passed to handlers such as EventBetBox's onEventClick, so
 * a when over it can be exhaustive. Actions that carry no data are objects; the others carry the
 * ids, stake or destination URL that the handler needs.
 */
package app.events.ui

import android.net.Uri
import com.belmenix.app.entities.domain.EventId

sealed class JalveDorEvent {
    data class DeleteBetButtonClick(val eventId: EventId, val outcomeId: Int, val marketId: Int) : JalveDorEvent()
    data class SaveButtonClick(val stake: Double, val selectedFreebetBonusId: Int?) : JalveDorEvent()
    data class StakeChange(val newStake: Double) : JalveDorEvent()
    data object RefreshOddsButtonClick : JalveDorEvent()
    data class MoreErrorInfoTextClick(val destinationUrl: Uri) : JalveDorEvent()
    data class ErrorDepositTextClick(val payinDestinationUrl: Uri) : JalveDorEvent()
    data class FreebetSelectionChange(val freebetBonusId: Int?) : JalveDorEvent()
    data object TaxInfoVisibilityToggle : JalveDorEvent()
    data object CloseComponentClick : JalveDorEvent()
}
