/*
 * Carries the same kinds of change as LiveCategoryListener but with no event id, so the event is
 * fixed by whichever listener receives them. LiveUpdatesLogger reaches these on its delegate
 * through a cast.
 */
package app.live.updates

import app.livecategory.state.EventDetailsChange
import app.livecategory.state.OutcomeChange
import com.belmenix.app.entities.domain.Market
import com.belmenix.app.entities.domain.Score
import com.belmenix.app.entities.domain.Status

interface LiveEventListener {

    fun onDetailsChanged2(detailsChange: EventDetailsChange)

    fun onStatusChanged2(newStatus: Status, newGameTime: String)

    fun onScoreChanged(score: Score)

    fun onScoreRemoved2(scoreKey: String)

    fun onMainMarketChanged2(market: Market)

    fun onOutcomeChanged2(marketId: Int, outcomeId: Int, outcomeChange: OutcomeChange)

    fun onMarketRemoved2(marketId: Int)

    fun onOutcomeRemoved2(marketId: Int, outcomeId: Int)

    fun onRemoved2()
}
