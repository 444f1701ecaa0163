/*
 * Holds the data behind each live category kind: events and sort order for all kinds, plus a name
 * for sports only.
 */
package com.belmenix.app.entities.domain.livecategories

sealed class LiveCategoryDetails {

    abstract val events: LiveCategoryEvents
    /**
     * LiveCategories.toList sorts categories by this value.
     */
    abstract val order: Int

    data class All(override val events: LiveCategoryEvents, override val order: Int) :
        LiveCategoryDetails()

    data class Country(override val events: LiveCategoryEvents, override val order: Int) :
        LiveCategoryDetails()

    data class Sport(
        val name: String,
        override val events: LiveCategoryEvents,
        override val order: Int
    ) : LiveCategoryDetails()
}
