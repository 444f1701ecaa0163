/*
 * Orders elements by b() from highest to lowest; for values 3 and 5, the element with 5 sorts
 * first.
 */
package app.image.loading

class ReverseScoreComparator<T> : Comparator<Y2.e_2> {

    override fun compare(a: Y2.e_2, b: Y2.e_2): Int {
        return compareValues(b.b(), a.b())
    }
}
