/*
 * Holds the live categories: an optional all-events category, an optional country category and a
 * map of sport categories. toList merges the three into one list sorted by order, and toKeySet and
 * the event index are built from that list. findEventById builds an index from event id to event
 * on its first call, under a lock on this instance. Later calls reuse that cached index.
 */
package com.belmenix.app.entities.domain.livecategories

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import com.belmenix.app.entities.domain.EventId
import com.belmenix.app.entities.domain.LiveEvent
import com.belmenix.app.entities.domain.SportId

data class LiveCategories(
    val all: LiveCategory.All?,
    val country: LiveCategory.Country?,
    val sports: ImmutableMap<LiveCategoryKey.Sport, LiveCategoryDetails.Sport>
) {

    /**
     * Volatile lets threads that read outside the lock see a map published inside the synchronized
     * block. Transient marks the JVM field transient. Because the field is not a constructor
     * property, the data class equals and hashCode ignore it.
     */
    @Transient
    @Volatile
    private var cachedEventsMap: Map<EventId, LiveEvent>? = null

    companion object {
        /**
         * With no all or country category and no sports, toList is empty and findEventById returns
         * null.
         */
        val Empty: LiveCategories = LiveCategories(null, null, persistentMapOf())
    }

    private fun createEventsMap(): Map<EventId, LiveEvent> {
        // The capacity guess is the all category's visible count, or 16 when there is no all
        // category. For example, 40 visible events in all and 40 distinct ids overall keep the
        // first map as is.
        val mapSize = all?.events?.visibleList?.size ?: 16

        // Categories are walked in reverse so that events of earlier categories take precedence
        val eventsMap = LinkedHashMap<EventId, LiveEvent>(mapSize)
            .apply {
                this@LiveCategories
                    .toList()
                    .asReversed()
                    .forEach { category ->
                        category.events.visibleList.forEach { event ->
                            this[event.id] = event
                        }
                    }
            }

        // Re-create the map with the actual entry count when the initial capacity did not match
        return if (eventsMap.size == mapSize) {
            eventsMap
        } else {
            LinkedHashMap<EventId, LiveEvent>(eventsMap.size).apply { putAll(eventsMap) }
        }
    }

    fun findEventById(eventId: EventId): LiveEvent? {
        // The first read skips locking once the map is cached. The second read inside synchronized
        // stops two threads from both building it.
        val eventsMap = cachedEventsMap ?: synchronized(this) {
            cachedEventsMap ?: createEventsMap()
                .also { cachedEventsMap = it }
        }
        return eventsMap[eventId]
    }

    /**
     * Live and Country ids map to the fixed all and country slots. Any other id is wrapped in a
     * Sport key and looked up in sports, giving null when it is absent.
     */
    fun getCategoryBySportId(sportId: SportId): LiveCategory? = when (sportId) {
        SportId.Live -> all
        SportId.Country -> country
        else -> {
            val sportCategoryKey = LiveCategoryKey.Sport(sportId)
            sports[sportCategoryKey]?.let { sportCategoryDetails ->
                LiveCategory.Sport(sportCategoryKey, sportCategoryDetails)
            }
        }
    }

    /**
     * Keys that are equal collapse, because the result is a set.
     */
    fun toKeySet(): Set<LiveCategoryKey> =
        toList()
            .mapTo(mutableSetOf()) { category ->
                category.key
            }

    /**
     * Because sortedBy is stable, ties in order keep insertion order: all, then country, then
     * sports in map iteration order.
     */
    fun toList(): List<LiveCategory> = mutableListOf<LiveCategory>()
        .apply {
            all?.let(::add)
            country?.let(::add)

            sports
                .map { (key, details) ->
                    LiveCategory.Sport(key, details)
                }
                .let(::addAll)
        }
        .sortedBy(LiveCategory::order)
}
