/*
 * Reports every pair as equal, so a stable sort using it leaves the elements in their input order.
 */
package app.image.loading

class ZeroComparator<T> : Comparator<Y2.c_2> {

    override fun compare(left: Y2.c_2, right: Y2.c_2): Int {
        val first = 0
        val second = 0
        return compareValues(first, second)
    }
}
