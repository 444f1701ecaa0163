package app.ui.compose

import y.j0_2

/**
 * Lambda whose behaviour is chosen by [kind]:
 *
 *   kind == 0   -> looks up the item at the given index in the list [callback]
 *                  and returns what [target] maps it to (always null).
 *   kind != 0   -> passes the pending float value held by [target] to the
 *                  function [callback] and resets that value to zero.
 */
class MultiKindLambda(
    val kind: Int,
    val target: Any,
    val callback: Any?
) : Function1<Any?, Any?>
{
    override fun invoke(p1: Any?): Any?
    {
        if(kind == 0)
        {
            // The index must lie within the list, or the lookup throws IndexOutOfBoundsException.
            val index = (p1 as Number).toInt()
            return (target as ReturnNullFunction).invoke((callback as List<*>)[index])
        } else
        {
            (p1 as Number).toLong()
            val bound = target as j0_2
            // The value is read before it is zeroed so the callback still gets it; for example,
            // 2.5 is passed on and 0.0 is left behind.
            val oldValue = bound.e
            bound.e = 0.0f
            @Suppress("UNCHECKED_CAST")
            (callback as (Float) -> Any?)(oldValue)
            return Unit
        }
    }
}
