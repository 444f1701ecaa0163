/*
 * Helpers for bit-mask tests and for joining strings with '+'.
 */
package app.util

@meta.ClassMarker
object BitFlags {
    const val SIZE_LARGE = 10
    const val SIZE_SMALL = 5
    infix fun Int.hasFlag(flag: Int): Boolean {
        return (this and flag) == flag
    }

    /**
     * The '+' goes only between parts, so appending "a" then "b" gives "a+b".
     */
    fun StringBuilder.appendSeparated(string: String) {
        when (isNotEmpty()) {
            true -> append('+')
            else -> {}
        }
        append(string)
    }

}
