package app.events

import com.belmenix.app.entities.domain.BetSelectData
import com.belmenix.app.entities.domain.EventBetInfoData
import com.belmenix.app.entities.domain.EventId

/** What the user does with the bets shown on a screen (odds, event cards, the quickbet). */
sealed class BetEvent : ScreenEvent() {
    /** An odd was tapped: its selection goes to the bet slip. */
    data class OnOddClicked(val data: BetSelectData) : BetEvent()

    /** An event card was tapped: its details open. */
    data class EventCardClicked(val eventId: EventId) : BetEvent()

    /** An odd was long-pressed: the quickbet opens for it. */
    data class OpenQuickbet(val odd: EventBetInfoData, val selection: BetSelectData) : BetEvent()

    data class ChangeAmount(val amount: Double) : BetEvent()

    data object RemoveFromQuickbet : BetEvent()

    data object ConfirmBet : BetEvent()

    data object RefreshCode : BetEvent()

    /** The quickbet's error pop-up was confirmed: the selection moves to the bet slip. */
    data class ErrorPopupConfirmed(
        val eventId: EventId,
        val marketId: Int,
        val outcomeId: Int,
    ) : BetEvent()

    data class SetLoginValue(val value: String) : BetEvent()

    data class PayinRequested(val url: String) : BetEvent()

    data class InfoRequested(val url: String) : BetEvent()
}

/** What the user does with the hot bets. */
sealed class HotBetEvent : ScreenEvent() {
    data class HotBetSingleClicked(val data: BetSelectData) : HotBetEvent()

    data class HotBetAllClicked(val data: ArrayList<BetSelectData>) : HotBetEvent()
}
