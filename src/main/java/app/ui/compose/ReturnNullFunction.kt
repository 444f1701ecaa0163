/*
 * Accepts any argument and returns null every time, whatever is passed.
 */
package app.ui.compose

object ReturnNullFunction : (Any?) -> Nothing?
{
    override fun invoke(p1: Any?): Nothing? = null
}
