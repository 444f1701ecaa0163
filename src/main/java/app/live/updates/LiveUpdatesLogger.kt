/*
 * Wraps a LiveCategoriesActions delegate so that every incoming live-update callback is first
 * written to the log under the tag "LiveUpdates" and then handed on to the delegate. This covers
 * per-event, per-category, event-added and category-changed callbacks. Each method follows the
 * same order: set the tag, log a message, forward the call. The log messages use callback names
 * that often differ from the method names; updateCountryOdds, for example, logs as
 * onCategoryTotalEventsCountsChanged, so logs must be searched by message text. Equality and
 * hashing depend on the delegate alone, so two wrappers of the same delegate act as one key.
 */
package app.live.updates

import app.live.updates2.LiveCategoriesActions
import app.livecategory.state.EventDetailsChange
import app.livecategory.state.LiveCategoryChange
import app.livecategory.state.LiveCategoryHeads
import app.livecategory.state.OutcomeChange
import app.util.ColorUtils
import com.belmenix.app.entities.domain.EventId
import com.belmenix.app.entities.domain.LiveEvent
import com.belmenix.app.entities.domain.Market
import com.belmenix.app.entities.domain.Score
import com.belmenix.app.entities.domain.Status
import com.belmenix.app.entities.domain.livecategories.LiveCategoryKey
import kotlinx.collections.immutable.ImmutableList
import timber.log.Timber
import java.util.Objects

/**
 * Per-event callbacks reach the delegate through a cast to LiveEventListener, so a delegate that
 * is not also a LiveEventListener throws ClassCastException on the first such call; category
 * callbacks are called on LiveCategoriesActions directly.
 */
class LiveUpdatesLogger(val delegate: LiveCategoriesActions) : LiveEventListener, LiveCategoryListener.EventAddedListener, LiveCategoryListener.CategoryChangeListener {

    override fun onDetailsChanged2(detailsChange: EventDetailsChange) {
        // Timber.tag sets a tag only for the next log call on this thread, so it must come right
        // before Timber.e; if the two were swapped, this message would get the default tag and the
        // tag would carry over to some later message.
        Timber.tag("LiveUpdates")
        // Every callback in this class logs at error level, whatever the update.
        Timber.e("onDetailsChanged(detailsChange = %s)", detailsChange)
        (delegate as LiveEventListener).onDetailsChanged2(detailsChange)
    }

    override fun onOutcomeChanged2(marketId: Int, outcomeId: Int, outcomeChange: OutcomeChange) {
        Timber.tag("LiveUpdates")
        Timber.e("onOutcomeChanged(marketId = %s, outcomeId = %s, outcomeChange = %s)", marketId, outcomeId, outcomeChange)
        (delegate as LiveEventListener).onOutcomeChanged2(marketId, outcomeId, outcomeChange)
    }

    /**
     * Shares the message name onCategoryTotalEventsCountsChanged with updateSportOdds; only the
     * countryEventsCount or sportEventsCount label in the text tells the two apart.
     */
    override fun updateCountryOdds(key: LiveCategoryKey.Country, countryEventsCount: Int, newAllEventsCount: Int) {
        Timber.tag("LiveUpdates")
        Timber.e("onCategoryTotalEventsCountsChanged(key = %s, countryEventsCount = %s, allEventsCount = %s)", key, countryEventsCount, newAllEventsCount)
        delegate.updateCountryOdds(key, countryEventsCount, newAllEventsCount)
    }

    override fun setEventStatus(eventId: Int, newStatus: Status, newGameTime: String) {
        Timber.tag("LiveUpdates")
        // EventId.ofInt and the quoting helper shape only the log text; the delegate still
        // receives the raw Int and the original game-time string.
        Timber.e("onEventStatusChanged(eventId = %s, newStatus = %s, newGameTime = %s)", EventId.ofInt(eventId), newStatus, ColorUtils.toQuotedEscapedString(newGameTime))
        delegate.setEventStatus(eventId, newStatus, newGameTime)
    }

    override fun onStatusChanged2(newStatus: Status, newGameTime: String) {
        Timber.tag("LiveUpdates")
        Timber.e("onStatusChanged(newStatus = %s, newGameTime = %s)", newStatus, ColorUtils.toQuotedEscapedString(newGameTime))
        (delegate as LiveEventListener).onStatusChanged2(newStatus, newGameTime)
    }

    override fun onEventAdded2(event: LiveEvent) {
        Timber.tag("LiveUpdates")
        // Only the event id is logged, while the delegate gets the whole LiveEvent.
        Timber.e("onEventAdded(event = LiveEvent(id = %s, …))", event.id)
        delegate.onEventAdded2(event)
    }

    override fun updateOutcome(eventId: Int, marketId: Int, outcomeId: Int, outcomeChange: OutcomeChange) {
        Timber.tag("LiveUpdates")
        Timber.e("onEventOutcomeChanged(eventId = %s, marketId = %s, outcomeId = %s, outcomeChange = %s)", EventId.ofInt(eventId), marketId, outcomeId, outcomeChange)
        delegate.updateOutcome(eventId, marketId, outcomeId, outcomeChange)
    }

    override fun removeOutcome(eventId: Int, marketId: Int, outcomeId: Int) {
        Timber.tag("LiveUpdates")
        Timber.e("onEventOutcomeRemoved(eventId = %s, marketId = %s, outcomeId = %s)", EventId.ofInt(eventId), marketId, outcomeId)
        delegate.removeOutcome(eventId, marketId, outcomeId)
    }

    override fun onMarketRemoved2(marketId: Int) {
        Timber.tag("LiveUpdates")
        Timber.e("onMarketRemoved(marketId = %s)", marketId)
        (delegate as LiveEventListener).onMarketRemoved2(marketId)
    }

    override fun onRemoved2() {
        Timber.tag("LiveUpdates")
        Timber.e("onRemoved()")
        (delegate as LiveEventListener).onRemoved2()
    }

    override fun setMainMarket(eventId: Int, market: Market) {
        Timber.tag("LiveUpdates")
        Timber.e("onEventMainMarketChanged(eventId = %s, market = %s)", EventId.ofInt(eventId), market)
        delegate.setMainMarket(eventId, market)
    }

    override fun onEventScoreChanged(eventId: Int, score: Score) {
        Timber.tag("LiveUpdates")
        Timber.e("onEventScoreAddedOrChanged(eventId = %s, score = %s)", EventId.ofInt(eventId), score)
        delegate.onEventScoreChanged(eventId, score)
    }

    override fun removeScoreByKey(eventId: Int, scoreKey: String) {
        Timber.tag("LiveUpdates")
        Timber.e("onEventScoreRemoved(eventId = %s, scoreKey = %s)", EventId.ofInt(eventId), scoreKey)
        delegate.removeScoreByKey(eventId, scoreKey)
    }

    override fun onEventMarketRemoved2(eventId: Int, marketId: Int) {
        Timber.tag("LiveUpdates")
        Timber.e("onEventMarketRemoved(eventId = %s, marketId = %s)", EventId.ofInt(eventId), marketId)
        delegate.onEventMarketRemoved2(eventId, marketId)
    }

    override fun updateEventDetails(eventId: Int, detailsChange: EventDetailsChange) {
        Timber.tag("LiveUpdates")
        Timber.e("onEventDetailsChanged(eventId = %s, detailsChange = %s)", EventId.ofInt(eventId), detailsChange)
        delegate.updateEventDetails(eventId, detailsChange)
    }

    override fun onEventRemoved2(eventId: Int) {
        Timber.tag("LiveUpdates")
        Timber.e("onEventRemoved(eventId = %s)", EventId.ofInt(eventId))
        delegate.onEventRemoved2(eventId)
    }

    override fun onCategoryHeadsChanged2(newHeads: LiveCategoryHeads) {
        Timber.tag("LiveUpdates")
        Timber.e("onCategoryHeadsChanged(newHeads = %s)", newHeads)
        delegate.onCategoryHeadsChanged2(newHeads)
    }

    /**
     * The parameter is named sportEventsCount here but newSportEventsCount in
     * LiveCategoryListener; callers that use named arguments through the interface must use the
     * interface's name.
     */
    override fun updateSportOdds(key: LiveCategoryKey.Sport, sportEventsCount: Int, newAllEventsCount: Int) {
        Timber.tag("LiveUpdates")
        Timber.e("onCategoryTotalEventsCountsChanged(key = %s, sportEventsCount = %s, allEventsCount = %s)", key, sportEventsCount, newAllEventsCount)
        delegate.updateSportOdds(key, sportEventsCount, newAllEventsCount)
    }

    override fun onScoreChanged(score: Score) {
        Timber.tag("LiveUpdates")
        Timber.e("onScoreAddedOrChanged(score = %s)", score)
        (delegate as LiveEventListener).onScoreChanged(score)
    }

    override fun onOutcomeRemoved2(marketId: Int, outcomeId: Int) {
        Timber.tag("LiveUpdates")
        Timber.e("onOutcomeRemoved(marketId = %s, outcomeId = %s)", marketId, outcomeId)
        (delegate as LiveEventListener).onOutcomeRemoved2(marketId, outcomeId)
    }

    override fun onScoreRemoved2(scoreKey: String) {
        Timber.tag("LiveUpdates")
        // The score key goes through the same quoting helper as game times for the log, and the
        // raw key is forwarded.
        Timber.e("onScoreRemoved(scoreKey = %s)", ColorUtils.toQuotedEscapedString(scoreKey))
        (delegate as LiveEventListener).onScoreRemoved2(scoreKey)
    }

    override fun onMainMarketChanged2(market: Market) {
        Timber.tag("LiveUpdates")
        Timber.e("onMainMarketChanged(market = %s)", market)
        (delegate as LiveEventListener).onMainMarketChanged2(market)
    }

    override fun onCategoryChanged2(categoryChange: LiveCategoryChange) {
        Timber.tag("LiveUpdates")
        Timber.e("onCategoryChanged(categoryChange = %s)", categoryChange)
        delegate.onCategoryChanged2(categoryChange)
    }

    override fun setCategoryEvents(key: LiveCategoryKey, events: ImmutableList<*>) {
        Timber.tag("LiveUpdates")
        // Only the list size is logged; a 12-element list, for example, logs "size: 12". The list
        // itself goes to the delegate untouched.
        Timber.e("onCategoryEventsChanged(key = %s, events = […] (size: %s))", key, events.size)
        delegate.setCategoryEvents(key, events)
    }

    /**
     * Objects.hash with one argument returns 31 plus the delegate's hash code, so a delegate hash
     * of 5 gives 36, and equal delegates give equal hashes, as equals requires.
     */
    override fun hashCode(): Int {
        return Objects.hash(delegate)
    }

    /**
     * Two loggers are equal when their delegates are equal by the delegate's own equals. A set or
     * map of listeners therefore holds at most one logger per delegate, and a fresh wrapper around
     * the same delegate finds or removes the stored one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LiveUpdatesLogger) {
            return false
        }
        return delegate == other.delegate
    }
}
