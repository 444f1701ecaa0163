/*
 * Pairs category details with their key, one variant per details kind.
 */
package app.livecategory.state

import com.belmenix.app.entities.domain.livecategories.LiveCategoryKey

sealed class LiveCategoryDetailsEntry {

    data class All(
        val details: CategoryDetails.All,
    ) : LiveCategoryDetailsEntry() {

        /**
         * Fixed to the one All key and declared in the body, so equals, hashCode and copy ignore
         * it.
         */
        val key: LiveCategoryKey.All = LiveCategoryKey.All
    }

    data class Country(
        val key: LiveCategoryKey.Country,
        val details: CategoryDetails.Country,
    ) : LiveCategoryDetailsEntry()

    data class Sport(
        val key: LiveCategoryKey.Sport,
        val details: CategoryDetails.Sport,
    ) : LiveCategoryDetailsEntry()
}
