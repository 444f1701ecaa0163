/*
 * Comparator that reports every pair of values as equal, returning zero.
 */
package app.coroutines

class AlwaysEqualComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return 0
    }
}
