/*
 * Contract for live updates that name their event by Int id across a category: score, market,
 * outcome, detail and status changes, event removal, category heads, the category's event list and
 * its event counts. The two nested interfaces add event-added and whole-category-change callbacks,
 * so an implementer takes those only by choosing a sub-interface; LiveUpdatesLogger implements
 * both.
 */
package app.live.updates

import app.livecategory.state.EventDetailsChange
import app.livecategory.state.LiveCategoryChange
import app.livecategory.state.LiveCategoryHeads
import app.livecategory.state.OutcomeChange
import com.belmenix.app.entities.domain.LiveEvent
import com.belmenix.app.entities.domain.Market
import com.belmenix.app.entities.domain.Score
import com.belmenix.app.entities.domain.Status
import com.belmenix.app.entities.domain.livecategories.LiveCategoryKey
import kotlinx.collections.immutable.ImmutableList

interface LiveCategoryListener {

    fun onEventScoreChanged(eventId: Int, score: Score)

    fun removeScoreByKey(eventId: Int, scoreKey: String)

    fun setMainMarket(eventId: Int, market: Market)

    fun removeOutcome(eventId: Int, marketId: Int, outcomeId: Int)

    fun updateOutcome(eventId: Int, marketId: Int, outcomeId: Int, outcomeChange: OutcomeChange)

    fun onEventMarketRemoved2(eventId: Int, marketId: Int)

    fun updateEventDetails(eventId: Int, detailsChange: EventDetailsChange)

    fun setEventStatus(eventId: Int, newStatus: Status, newGameTime: String)

    fun onCategoryHeadsChanged2(newHeads: LiveCategoryHeads)

    fun onEventRemoved2(eventId: Int)

    /**
     * The element type is left open as ImmutableList<*>, so an implementer must check or cast
     * elements before using them.
     */
    fun setCategoryEvents(key: LiveCategoryKey, categoryEvents: ImmutableList<*>)

    /**
     * Carries the sport's own count next to the count over all events.
     */
    fun updateSportOdds(key: LiveCategoryKey.Sport, newSportEventsCount: Int, newAllEventsCount: Int)

    fun updateCountryOdds(key: LiveCategoryKey.Country, countryEventsCount: Int, newAllEventsCount: Int)

    interface EventAddedListener : LiveCategoryListener {

        fun onEventAdded2(event: LiveEvent)
    }

    interface CategoryChangeListener : LiveCategoryListener {

        fun onCategoryChanged2(categoryChange: LiveCategoryChange)
    }
}
