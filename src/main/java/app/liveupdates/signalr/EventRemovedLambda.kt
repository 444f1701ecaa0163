/*
 * Captures a sport id and, when invoked, passes it to the listener's onEventRemoved2.
 */
package app.liveupdates.signalr

import app.live.updates.LiveCategoryListener

internal class EventRemovedLambda(
    private val sportId: Int,
) : (LiveCategoryListener) -> Unit {
    override fun invoke(target: LiveCategoryListener) {
        target.onEventRemoved2(sportId)
    }
}
