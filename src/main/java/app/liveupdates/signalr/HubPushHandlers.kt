/*
 * Turns each SignalR push into calls on the update handlers held by a VisitUpdateHandlersAdapter.
 * Each class is a function object with the push's argument types. It logs the call, maps the DTOs
 * to domain values, then hands lambdas to the adapter: visitUpdateHandlers with the checked event
 * id for outcome pushes, or visit(null, …) for category-level pushes, where the first lambda
 * reaches a home tab's handler and the second a live tab's. CountryCountHandler and
 * StartPageTabHandler drop a push whose country code does not parse.
 */
package app.liveupdates.signalr

import app.live.updates.LiveCategoryListener
import app.livecategory.state.CategoryDetails
import app.livecategory.state.LiveCategoryChange
import app.livecategory.state.LiveCategoryDetailsEntry
import app.livecategory.state.LiveCategoryHeads
import app.livecategory.state.OutcomeChange
import app.mapper.EventIdMapper.validateEventId
import app.mapper.toDomain
import app.mapper.toLiveEvents
import com.belmenix.app.entities.domain.CountryCode
import com.belmenix.app.entities.domain.SportId
import com.belmenix.app.entities.domain.livecategories.LiveCategoryEvents
import com.belmenix.app.entities.domain.livecategories.LiveCategoryKey
import com.belmenix.app.entities.dto.LiveEventDto
import com.belmenix.app.entities.dto.signalrR.HeaderDto
import com.belmenix.app.entities.dto.signalrR.OutcomeChangedDto
import com.belmenix.app.entities.dto.signalrR.StartPageDto
import com.belmenix.app.entities.dto.signalrR.StartPageEventGroupDto
import timber.log.Timber

/**
 * Handles updateOutcome(eventId, marketId, outcomeId, change): a deleted outcome is removed, any
 * other change is passed on with its odd in decimal form (250 becomes 2.5).
 */
internal class OutcomeUpdateHandler(
    private val target: VisitUpdateHandlersAdapter,
) : (Int, Int, Int, OutcomeChangedDto) -> Unit {
    override fun invoke(eventId: Int, marketId: Int, outcomeId: Int, outcomeChange: OutcomeChangedDto) {
        // Timber.tag applies only to the next log call on the same thread, so it has to come
        // directly before the Timber.e line below.
        Timber.tag("SignalR/Method/In")
        Timber.e("%s(%s, %s, %s, %s)", "updateOutcome", eventId, marketId, outcomeId, outcomeChange)
        val id = validateEventId(eventId)
        // Only an explicit true counts as deleted; a null flag falls through to the change branch.
        // The return keeps a removed outcome from also being reported as a change.
        if (outcomeChange.isDeleted == true) {
            target.visitUpdateHandlers(
                id,
                { it.onOutcomeRemoved2(marketId, outcomeId) },
                { it.removeOutcome(id.toInt(), marketId, outcomeId) },
            )
            return
        }
        // Null locked and up flags both become false, so listeners always receive concrete
        // booleans.
        val change = OutcomeChange(
            newLocked = outcomeChange.locked ?: false,
            newOdd = outcomeChange.odd.toDouble() / 100,
            up = outcomeChange.up ?: false,
        )
        target.visitUpdateHandlers(
            id,
            { it.onOutcomeChanged2(marketId, outcomeId, change) },
            { it.updateOutcome(id.toInt(), marketId, outcomeId, change) },
        )
    }
}

/**
 * Handles updateHeader(header): the live pseudo-sport's item heads All, the country pseudo-sport's
 * item heads its country, every other item heads its sport, in the order received.
 */
internal class HeaderUpdateHandler(
    private val target: VisitUpdateHandlersAdapter,
) : (HeaderDto) -> Unit {
    override fun invoke(header: HeaderDto) {
        Timber.tag("SignalR/Method/In")
        Timber.e("%s(%s)", "updateHeader", header)
        // If the header carries several live or country items, the last one wins, because each
        // match simply overwrites these variables.
        var all: LiveCategoryDetailsEntry.All? = null
        var country: LiveCategoryDetailsEntry.Country? = null
        // A LinkedHashMap keeps sports in arrival order. A repeated sport id replaces the entry
        // but keeps its first position: for items [sport 1 count 5, sport 2, sport 1 count 7],
        // sport 1 stays first with count 7.
        val sports = LinkedHashMap<LiveCategoryKey.Sport, LiveCategoryDetailsEntry.Sport>()
        for (item in header.items) {
            when (val sportId = SportId.ofInt(item.sportId)) {
                SportId.live -> all = LiveCategoryDetailsEntry.All(CategoryDetails.All(item.count, item.order))
                // A country item whose countryId does not parse is skipped, and the rest of the
                // header is still delivered.
                SportId.country -> CountryCode.ofString(item.countryId)?.let {
                    country = LiveCategoryDetailsEntry.Country(
                        LiveCategoryKey.Country(it),
                        CategoryDetails.Country(item.count, item.order),
                    )
                }
                else -> {
                    val key = LiveCategoryKey.Sport(sportId)
                    sports[key] = LiveCategoryDetailsEntry.Sport(key, CategoryDetails.Sport(item.name, item.count, item.order))
                }
            }
        }
        val heads = LiveCategoryHeads(all, country, sports)
        // Both tab handlers receive the same heads instance.
        target.visit(null, { it.onCategoryHeadsChanged2(heads) }, { it.onCategoryHeadsChanged2(heads) })
    }
}

/** Handles updateHeaderCountryCount(countryCode, countryEventsCount, allEventsCount). */
internal class CountryCountHandler(
    private val target: VisitUpdateHandlersAdapter,
) : (String, Int, Int) -> Unit {
    override fun invoke(countryCode: String, countryEventsCount: Int, allEventsCount: Int) {
        Timber.tag("SignalR/Method/In")
        Timber.e("%s(%s, %s, %s)", "updateHeaderCountryCount", countryCode, countryEventsCount, allEventsCount)
        // An unknown country code ends the push here, so no handler hears about it.
        val code = CountryCode.ofString(countryCode) ?: return
        // One lambda is given to both slots, so the home and live tab handlers get identical
        // counts.
        val update: (LiveCategoryListener) -> Unit = {
            it.updateCountryOdds(LiveCategoryKey.Country(code), countryEventsCount, allEventsCount)
        }
        target.visit(null, update, update)
    }
}

/** Handles updateHeaderSportCount(sportId, sportEventsCount, allEventsCount). */
internal class SportCountHandler(
    private val target: VisitUpdateHandlersAdapter,
) : (Int, Int, Int) -> Unit {
    override fun invoke(sportId: Int, sportEventsCount: Int, allEventsCount: Int) {
        Timber.tag("SignalR/Method/In")
        Timber.e("%s(%s, %s, %s)", "updateHeaderSportCount", sportId, sportEventsCount, allEventsCount)
        val update: (LiveCategoryListener) -> Unit = {
            it.updateSportOdds(LiveCategoryKey.Sport(SportId.ofInt(sportId)), sportEventsCount, allEventsCount)
        }
        target.visit(null, update, update)
    }
}

/**
 * Handles updateStartPageTab(order, groupKey, group): replaces a start-page category's events and
 * order; the group key is "LIVE" for All, a sport id for a sport, else a country code.
 */
internal class StartPageTabHandler(
    private val target: VisitUpdateHandlersAdapter,
) : (Int, String, StartPageEventGroupDto) -> Unit {
    override fun invoke(order: Int, groupKey: String, group: StartPageEventGroupDto) {
        Timber.tag("SignalR/Method/In")
        Timber.e("%s(%s, %s, …)", "updateStartPageTab", order, groupKey)
        val events = LiveCategoryEvents(group.count, group.events.toLiveEvents())
        val sportId = groupKey.toIntOrNull()
        // The All key is checked first, then numeric keys; anything else is read as a country. For
        // example, key "3" gives Sport(3), and "DE" fails toIntOrNull and becomes a Country. If
        // the country code does not parse, the return exits invoke with nothing dispatched. The
        // category order comes from group.order.
        val change = when {
            groupKey == StartPageDto.GROUP_KEY_ALL -> LiveCategoryChange.All(events, group.order)
            sportId != null -> LiveCategoryChange.Sport(LiveCategoryKey.Sport(SportId.ofInt(sportId)), group.name, events, group.order)
            else -> LiveCategoryChange.Country(LiveCategoryKey.Country(CountryCode.ofString(groupKey) ?: return), events, group.order)
        }
        // Only the home tab's handler gets a start-page change; the live tab slot is a no-op.
        target.visit(null, { it.onCategoryChanged2(change) }, {})
    }
}

/** Handles addEvent(eventId, event): the live tab's handler gets the new event. */
internal class AddEventHandler(
    private val target: VisitUpdateHandlersAdapter,
) : (Int, LiveEventDto) -> Unit {
    override fun invoke(eventId: Int, event: LiveEventDto) {
        Timber.tag("SignalR/Method/In")
        Timber.e("%s(%s, …)", "addEvent", eventId)
        // The DTO is mapped to the domain event before dispatch, so a failure in the mapping stops
        // the push before any handler sees it.
        val liveEvent = event.toDomain()
        target.visit(null, {}, MultiActionLambda(liveEvent, 0))
    }
}
