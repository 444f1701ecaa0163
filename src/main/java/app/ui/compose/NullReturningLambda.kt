/*
 * Function object that ignores its argument and always returns null.
 */
package app.ui.compose

object NullReturningLambda : (Any?) -> Any?
{
    override fun invoke(p1: Any?): Nothing? = null
}
