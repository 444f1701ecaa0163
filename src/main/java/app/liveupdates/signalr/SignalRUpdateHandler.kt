/*
 * Handles an incoming event-status change by logging it, normalizing the event id through
 * EventIdMapper and mapping the status to its domain form. It then hands the status and game time
 * to the adapter's visitUpdateHandlers, with both a handler lambda and a VisitStatusLambda built
 * from the same values.
 */
package app.liveupdates.signalr

import app.mapper.EventIdMapper
import app.mapper.StatusMappers
import com.belmenix.app.entities.dto.signalrR.EventStatusChangedDto

internal class SignalRUpdateHandler(private val disposable: VisitUpdateHandlersAdapter) : (Int, EventStatusChangedDto) -> Unit {

    override fun invoke(eventId: Int, eventStatusChange: EventStatusChangedDto) {
        timber.log.Timber.tag("SignalR/Method/In")
        timber.log.Timber.e("%s(%s, %s)", "updateEventStatus", eventId, eventStatusChange)
        val mappedEventId = EventIdMapper.validateEventId(eventId)
        // A null status returns here, so no handler is visited for a change without a status.
        val status = eventStatusChange.status?.let { StatusMappers.toDomainStatus(it) } ?: return
        val gameTime = eventStatusChange.gameTime

        disposable.visitUpdateHandlers(
            mappedEventId,
            { it.onStatusChanged2(status, gameTime) },
            VisitStatusLambda(mappedEventId.toInt(), status, gameTime)
        )
    }
}
