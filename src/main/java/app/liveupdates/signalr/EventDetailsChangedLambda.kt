/*
 * Captures a sport id and an EventDetailsChange, and when invoked passes both to the listener's
 * updateEventDetails.
 */
package app.liveupdates.signalr

import app.live.updates.LiveCategoryListener
import app.livecategory.state.EventDetailsChange

internal class EventDetailsChangedLambda(
    private val sportId: Int,
    private val handler: EventDetailsChange,
) : (LiveCategoryListener) -> Unit {
    override fun invoke(target: LiveCategoryListener) {
        target.updateEventDetails(sportId, handler)
    }
}
