package app.live.updates2

import app.live.updates.LiveCategoryListener
import app.live.updates.LiveEventListener
import app.livecategory.state.EventDetailsChange
import app.livecategory.state.LiveCategoryChange
import app.livecategory.state.LiveCategoryHeads
import app.livecategory.state.OutcomeChange
import app.livecategory.state.resolve
import app.talrefen.CategoriesUpdater
import com.belmenix.app.entities.domain.LiveEvent
import com.belmenix.app.entities.domain.Market
import com.belmenix.app.entities.domain.Score
import com.belmenix.app.entities.domain.Status
import com.belmenix.app.entities.domain.UpOrDown
import com.belmenix.app.entities.domain.livecategories.LiveCategories
import com.belmenix.app.entities.domain.livecategories.LiveCategory
import com.belmenix.app.entities.domain.livecategories.LiveCategoryDetails
import com.belmenix.app.entities.domain.livecategories.LiveCategoryEvents
import com.belmenix.app.entities.domain.livecategories.LiveCategoryKey
import com.belmenix.app.entities.domain.sortedInDisplayOrder
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toPersistentMap

/**
 * The tab's update handler: applies every live update to the current categories of the manager
 * through [updater]. Event-level changes go to every category that lists the event.
 */
class LiveCategoriesActions(private val updater: CategoriesUpdater) :
    LiveEventListener, LiveCategoryListener.EventAddedListener, LiveCategoryListener.CategoryChangeListener {

    private fun update(transform: (LiveCategories) -> LiveCategories) = updater.updateLiveCategories(transform)

    /** Applies [transform] to the events of the all, country and every sport category. */
    private fun LiveCategories.mapEvents(transform: (LiveCategoryEvents) -> LiveCategoryEvents) = copy(
        all = all?.let { it.copy(transform(it.events)) },
        country = country?.let { it.copy(transform(it.events)) },
        sports = sports.mapValues { (_, details) -> details.copy(events = transform(details.events)) }.toImmutableMap(),
    )

    /** Replaces the event with [eventId] wherever it is listed; a changed event is sorted again. */
    private fun updateEvent(eventId: Int, transform: (LiveEvent) -> LiveEvent) = update { categories ->
        categories.mapEvents { events ->
            if (events.visibleList.none { it.id.toInt() == eventId }) events
            else events.copy(visibleList = events.visibleList.map { if (it.id.toInt() == eventId) transform(it) else it }.sortedInDisplayOrder())
        }
    }

    /** Changes the main market of the event, when it is the market with [marketId]. */
    private fun updateMainMarket(eventId: Int, marketId: Int, transform: (Market) -> Market?) = updateEvent(eventId) { event ->
        event.mainMarket?.takeIf { it.id == marketId }?.let { event.copy(mainMarket = transform(it)) } ?: event
    }

    override fun onEventAdded2(event: LiveEvent) = update { categories ->
        // All lists every event; the country and the sport category only their own ones. A sport
        // not yet listed gets a category holding this event; an event without a sport joins none.
        categories.copy(
            all = categories.all?.let { it.copy(LiveEventInserter.upsertEvent(it.events, event)) },
            country = categories.country?.let { if (it.key.countryCode in event.tabCountries) it.copy(LiveEventInserter.upsertEvent(it.events, event)) else it },
            sports = event.sport?.let { sport ->
                val key = LiveCategoryKey.Sport(sport.id)
                categories.sports.toPersistentMap().put(key, categories.sports[key]?.let { it.copy(events = LiveEventInserter.upsertEvent(it.events, event)) }
                    ?: LiveCategoryDetails.Sport(sport.name.text ?: "", LiveCategoryEvents(persistentListOf(event)), sport.order))
            } ?: categories.sports,
        )
    }

    override fun onEventRemoved2(eventId: Int) = update { categories ->
        categories.mapEvents { events ->
            if (events.visibleList.none { it.id.toInt() == eventId }) events
            else events.copy(visibleList = events.visibleList.filter { it.id.toInt() != eventId }.toImmutableList())
        }
    }

    override fun setEventStatus(eventId: Int, newStatus: Status, newGameTime: String) =
        updateEvent(eventId) { it.copy(status = newStatus, gameTime = newGameTime) }

    override fun onEventScoreChanged(eventId: Int, score: Score) = updateEvent(eventId) { event ->
        // A score with the same key is replaced, otherwise added; the scores stay in their order.
        event.copy(scores = (event.scores.orEmpty().filter { it.key != score.key } + score).sortedBy(Score::order).toImmutableList())
    }

    override fun removeScoreByKey(eventId: Int, scoreKey: String) =
        updateEvent(eventId) { event -> event.copy(scores = event.scores?.filter { it.key != scoreKey }?.toImmutableList()) }

    override fun setMainMarket(eventId: Int, market: Market) = updateEvent(eventId) { it.copy(mainMarket = market) }

    override fun onEventMarketRemoved2(eventId: Int, marketId: Int) = updateMainMarket(eventId, marketId) { null }

    override fun removeOutcome(eventId: Int, marketId: Int, outcomeId: Int) = updateMainMarket(eventId, marketId) { market ->
        market.copy(outcomes = market.outcomes.filter { it.id != outcomeId }.toImmutableList())
    }

    override fun updateOutcome(eventId: Int, marketId: Int, outcomeId: Int, outcomeChange: OutcomeChange) =
        updateMainMarket(eventId, marketId) { market ->
            market.copy(outcomes = market.outcomes.map { outcome ->
                if (outcome.id != outcomeId) outcome
                else outcome.copy(
                    locked = outcomeChange.newLocked,
                    odd = outcomeChange.newOdd,
                    // The direction is shown only when the odd really moved.
                    upOrDown = if (outcomeChange.newOdd != outcome.odd) UpOrDown(outcomeChange.up) else outcome.upOrDown,
                )
            }.toImmutableList())
        }

    override fun updateEventDetails(eventId: Int, detailsChange: EventDetailsChange) = updateEvent(eventId) { event ->
        // LiveEvent has no visualization flag, so visualizationEnabled has nothing to change here.
        event.copy(
            isLive = resolve(event.isLive, detailsChange.isLive),
            name = resolve(event.name, detailsChange.name),
            status = resolve(event.status, detailsChange.status),
            sport = resolve(event.sport, detailsChange.sport),
            start = resolve(event.start, detailsChange.start),
            streamAvailable = resolve(event.streamAvailable, detailsChange.streamAvailable),
        )
    }

    override fun onCategoryHeadsChanged2(newHeads: LiveCategoryHeads) = update { categories ->
        // The heads list the categories there are now: their counts, orders and sport names; a
        // category without a head is dropped, a new one starts without events.
        categories.copy(
            all = newHeads.all?.details?.let { head ->
                categories.all?.let { it.copy(it.events.copy(totalCount = head.eventsCount), head.order) }
                    ?: LiveCategory.All(LiveCategoryEvents(head.eventsCount, persistentListOf()), head.order)
            },
            country = newHeads.country?.let { head ->
                categories.country?.takeIf { it.key == head.key }?.let { it.copy(it.events.copy(totalCount = head.details.eventsCount), head.details.order) }
                    ?: LiveCategory.Country(head.key, LiveCategoryEvents(head.details.eventsCount, persistentListOf()), head.details.order)
            },
            sports = newHeads.sports.mapValues { (key, head) ->
                val events = categories.sports[key]?.events?.copy(totalCount = head.details.eventsCount)
                    ?: LiveCategoryEvents(head.details.eventsCount, persistentListOf())
                LiveCategoryDetails.Sport(head.details.name, events, head.details.order)
            }.toImmutableMap(),
        )
    }

    override fun updateSportOdds(key: LiveCategoryKey.Sport, newSportEventsCount: Int, newAllEventsCount: Int) = update { categories ->
        categories.copy(
            all = categories.all?.let { it.copy(it.events.copy(totalCount = newAllEventsCount)) },
            sports = categories.sports[key]?.let { details ->
                categories.sports.toPersistentMap().put(key, details.copy(events = details.events.copy(totalCount = newSportEventsCount)))
            } ?: categories.sports,
        )
    }

    override fun updateCountryOdds(key: LiveCategoryKey.Country, countryEventsCount: Int, newAllEventsCount: Int) = update { categories ->
        categories.copy(
            all = categories.all?.let { it.copy(it.events.copy(totalCount = newAllEventsCount)) },
            country = categories.country?.let { if (it.key == key) it.copy(it.events.copy(totalCount = countryEventsCount)) else it },
        )
    }

    override fun setCategoryEvents(key: LiveCategoryKey, categoryEvents: ImmutableList<*>) = update { categories ->
        // The full event list of one category, as a subscribe reply hands it over.
        val newList = categoryEvents.filterIsInstance<LiveEvent>().sortedInDisplayOrder()
        when (key) {
            is LiveCategoryKey.All -> categories.copy(all = categories.all?.let { it.copy(it.events.copy(visibleList = newList)) })
            is LiveCategoryKey.Country -> categories.copy(
                country = categories.country?.let { if (it.key == key) it.copy(it.events.copy(visibleList = newList)) else it },
            )
            is LiveCategoryKey.Sport -> categories.sports[key]?.let { details ->
                categories.copy(sports = categories.sports.toPersistentMap().put(key, details.copy(events = details.events.copy(visibleList = newList))))
            } ?: categories
        }
    }

    override fun onCategoryChanged2(categoryChange: LiveCategoryChange) = update { categories ->
        when (categoryChange) {
            is LiveCategoryChange.All -> categories.copy(
                all = categories.all?.copy(categoryChange.newEvents, categoryChange.newOrder)
                    ?: LiveCategory.All(categoryChange.newEvents, categoryChange.newOrder),
            )
            // A change for another country than the listed one leaves it as it is.
            is LiveCategoryChange.Country -> categories.copy(
                country = categories.country?.let { if (it.key == categoryChange.key) it.copy(categoryChange.newEvents, categoryChange.newOrder) else it }
                    ?: LiveCategory.Country(categoryChange.key, categoryChange.newEvents, categoryChange.newOrder),
            )
            is LiveCategoryChange.Sport -> categories.copy(
                sports = categories.sports.toPersistentMap().put(
                    categoryChange.key,
                    LiveCategoryDetails.Sport(categoryChange.newName, categoryChange.newEvents, categoryChange.newOrder),
                ),
            )
        }
    }

    // The LiveEventListener callbacks carry no event id: they are meant for a handler bound to one
    // event, and the category-wide handler has no event to apply them to, so they change nothing.
    override fun onDetailsChanged2(detailsChange: EventDetailsChange) = Unit

    override fun onStatusChanged2(newStatus: Status, newGameTime: String) = Unit

    override fun onScoreChanged(score: Score) = Unit

    override fun onScoreRemoved2(scoreKey: String) = Unit

    override fun onMainMarketChanged2(market: Market) = Unit

    override fun onOutcomeChanged2(marketId: Int, outcomeId: Int, outcomeChange: OutcomeChange) = Unit

    override fun onMarketRemoved2(marketId: Int) = Unit

    override fun onOutcomeRemoved2(marketId: Int, outcomeId: Int) = Unit

    override fun onRemoved2() = Unit
}
