/*
 * Holds optional All and country entries, and sport entries kept in insertion order.
 */
package app.livecategory.state

import com.belmenix.app.entities.domain.livecategories.LiveCategoryKey

data class LiveCategoryHeads(
    val all: LiveCategoryDetailsEntry.All?,
    val country: LiveCategoryDetailsEntry.Country?,
    val sports: LinkedHashMap<LiveCategoryKey.Sport, LiveCategoryDetailsEntry.Sport>
)
