/*
 * Sorts map entries by the order of their LiveCategoryDetails.Sport values; any other element type
 * fails the cast.
 */
package app.mapper

import com.belmenix.app.entities.domain.livecategories.LiveCategoryDetails

internal class SportOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(
        ((o1 as Map.Entry<*, *>).value as LiveCategoryDetails.Sport).order,
        ((o2 as Map.Entry<*, *>).value as LiveCategoryDetails.Sport).order
    )
}
