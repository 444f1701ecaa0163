/*
 * Wraps an Int in an inline value class that prints as the bare number.
 */
package app.stake

@JvmInline
internal value class IntValue(val value: Int) {
    override fun toString(): String = value.toString()
}
