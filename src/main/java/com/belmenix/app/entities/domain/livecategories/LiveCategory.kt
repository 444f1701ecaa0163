/*
 * Models a live category as a key plus details, with All, Country and Sport variants. Order and
 * events are read through from the details. The extra constructors and copy overloads on All and
 * Country take events and order directly and rebuild the details from them.
 */
package com.belmenix.app.entities.domain.livecategories

sealed class LiveCategory {

    abstract val key: LiveCategoryKey
    abstract val details: LiveCategoryDetails

    val order: Int get() = details.order
    val events: LiveCategoryEvents get() = details.events

    data class All(override val details: LiveCategoryDetails.All) : LiveCategory() {
        /**
         * This is a body property, so it is left out of the generated equals, hashCode and copy.
         */
        override val key: LiveCategoryKey.All = LiveCategoryKey.All

        constructor(events: LiveCategoryEvents, order: Int) : this(
            LiveCategoryDetails.All(events, order)
        )

        /**
         * This passes the rebuilt details to the generated one-argument copy, so the fixed key
         * stays the same.
         */
        fun copy(events: LiveCategoryEvents, order: Int) = this.copy(
            details.copy(
                events = events,
                order = order
            )
        )

        /**
         * Keeps the current order and replaces only the events.
         */
        fun copy(events: LiveCategoryEvents) = this.copy(details.copy(events = events))
    }

    data class Country(
        override val key: LiveCategoryKey.Country,
        override val details: LiveCategoryDetails.Country
    ) : LiveCategory() {

        constructor(key: LiveCategoryKey.Country, events: LiveCategoryEvents, order: Int) : this(
            key,
            LiveCategoryDetails.Country(events, order)
        )

        /**
         * The named details argument selects the generated copy, so the key is kept as it is.
         */
        fun copy(events: LiveCategoryEvents, order: Int) = this.copy(
            details = details.copy(
                events = events,
                order = order
            )
        )

        fun copy(events: LiveCategoryEvents) = this.copy(details = details.copy(events = events))
    }

    data class Sport(
        override val key: LiveCategoryKey.Sport,
        override val details: LiveCategoryDetails.Sport
    ) : LiveCategory() {
        /**
         * Reads through to the sport details.
         */
        val name get() = details.name
    }
}
