package app.mapper

import com.belmenix.app.entities.domain.livecategories.LiveCategoryDetails

// Kind 0 orders map entries by their sport category order; any other kind compares Long values.
internal class ComparatorByKind(private val kind: Int) : Comparator<Any> {
    /**
     * The casts are unchecked. Kind 0 needs sport-category map entries, and other kinds need
     * non-null Longs. Anything else throws instead of ordering.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        return when(kind) {
            0 -> compareValues(
                ((o1 as Map.Entry<*, *>).value as LiveCategoryDetails.Sport).order,
                ((o2 as Map.Entry<*, *>).value as LiveCategoryDetails.Sport).order,
            )
            else -> (o1 as Long).compareTo(o2 as Long)
        }
    }
}
