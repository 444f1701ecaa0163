/*
 * Ignores its argument and returns null for every item, null included.
 */
package t9

object NullKeyFunction : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
