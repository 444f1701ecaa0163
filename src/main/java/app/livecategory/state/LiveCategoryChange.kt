/*
 * Describes new events and order for one live category, plus a new name for sports; country and
 * sport changes name their target by key, while All needs no key because its key is a single
 * object.
 */
package app.livecategory.state

import com.belmenix.app.entities.domain.livecategories.LiveCategoryEvents
import com.belmenix.app.entities.domain.livecategories.LiveCategoryKey

sealed class LiveCategoryChange {

    data class All(
        val newEvents: LiveCategoryEvents,
        val newOrder: Int
    ) : LiveCategoryChange()

    data class Country(
        val key: LiveCategoryKey.Country,
        val newEvents: LiveCategoryEvents,
        val newOrder: Int
    ) : LiveCategoryChange()

    data class Sport(
        val key: LiveCategoryKey.Sport,
        val newName: String,
        val newEvents: LiveCategoryEvents,
        val newOrder: Int,
    ) : LiveCategoryChange()
}
