/*
 * Maps an already-fetched list of live event DTOs to domain live events. It then hands them to a
 * category subscription's handler under that request's category key.
 */
package app.liveupdates.signalr

import app.liveupdates.mapping.toLiveEvents
import app.liveupdates.subscriptions.Subscription
import com.belmenix.app.entities.dto.LiveEventDto

// Suspend body used by SignalRLiveUpdatesReceivingBehavior.subscribeWithoutStartingHub
class SubscribeWithoutStartingHubCoroutine(
    private val subscription: Subscription,
    private val liveEvents: List<LiveEventDto>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Any other Subscription kind fails this cast with ClassCastException when the coroutine
        // runs, not when it is built.
        val category = subscription as Subscription.Category
        category.handler
            .onLiveEvents(category.request.categoryKey, liveEvents.toLiveEvents())
    }
}
