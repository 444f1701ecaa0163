/*
 * Anything that can report a single integer dimension on request.
 */
package app.measure

interface SizeProvider {
    fun getDimension(): Int
}
