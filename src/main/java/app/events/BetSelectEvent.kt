package app.events

import com.belmenix.app.entities.domain.BetSelectData

/**
 * [BetSelectEvent] represents an event that a user selects a bet.
 *
 */
sealed class BetSelectEvent : ScreenEvent() {

    /**
     * Data class that represents an event when a bet was selected.
     *
     * @property betSelectData [BetSelectData]
     */
    data class SelectBet(val betSelectData: BetSelectData) : BetSelectEvent()

    /**
     * Data class that represents an event when all bets were selected.
     *
     * @property data [ArrayList] of [BetSelectData]
     */
    data class SelectAll(val data: ArrayList<BetSelectData>) : BetSelectEvent()
}
