package app.mapper

import app.livecategory.state.CategoryDetails

/**
 * Orders map entries by the order of their CategoryDetails.Sport value. Other element types throw on the
 * cast.
 */
internal class RankComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val first = (o1 as Map.Entry<*, *>).value as CategoryDetails.Sport
        return compareValues(first.order, ((o2 as Map.Entry<*, *>).value as CategoryDetails.Sport).order)
    }
}
