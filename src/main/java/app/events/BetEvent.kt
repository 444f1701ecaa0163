package app.events

import com.belmenix.app.entities.domain.BetSelectData
import com.belmenix.app.entities.domain.EventBetInfoData

/** What the user does with the bets shown on a screen (odds, event cards, the quickbet). */
sealed class BetEvent : ScreenEvent() {
    /** An odd was tapped: its selection goes to the bet slip. */
    data class OnOddClicked(val data: BetSelectData) : BetEvent()

    /** An odd was long-pressed: the quickbet opens for it. */
    data class OpenQuickbet(val odd: EventBetInfoData, val selection: BetSelectData) : BetEvent()

    data class SetLoginValue(val value: String) : BetEvent()
}

/** What the user does with the hot bets. */
sealed class HotBetEvent : ScreenEvent() {
    data class HotBetSingleClicked(val data: BetSelectData) : HotBetEvent()

    data class HotBetAllClicked(val data: ArrayList<BetSelectData>) : HotBetEvent()
}
