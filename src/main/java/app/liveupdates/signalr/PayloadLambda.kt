/*
 * Wraps one payload with a kind that decides what invoke does. A kind of 0 passes the payload to a
 * LiveCategoryListener as category heads. Any other kind reads the payload's value as a Number and
 * passes it to h as a Float.
 */
package app.liveupdates.signalr

import app.livecategory.state.LiveCategoryHeads
import app.live.updates.LiveCategoryListener
import T.j1_2
import m0.M_2

internal class PayloadLambda(
    private val payload: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * A target or payload that does not match the kind fails its cast.
     */
    override fun invoke(target: Any?) {
        // kind selects which captured body runs
        when (kind) {
            0 -> (target as LiveCategoryListener).onCategoryHeadsChanged(payload as LiveCategoryHeads)
            else -> (target as M_2).h(((payload as j1_2<*>).value as Number).toFloat())
        }
    }
}
