package app.liveupdates.signalr

import app.mapper.EventIdMapper
import app.mapper.StatusMappers
import app.model.StatusUpdate
import com.belmenix.app.entities.dto.signalrR.EventStatusChangedDto

class SignalRUpdateHandler(private val disposable: MarkerScopeOwner) : (Int, EventStatusChangedDto) -> Unit {

    override fun invoke(eventId: Int, eventStatusChange: EventStatusChangedDto) {
        timber.log.Timber.tag("SignalR/Method/In")
        timber.log.Timber.e("%s(%s, %s)", "updateEventStatus", eventId, eventStatusChange)
        // The validated id is used for both the status update and the deferred callback.
        val mappedEventId = EventIdMapper.validateEventId(eventId)
        val status = eventStatusChange.status?.let { StatusMappers.map(it) }
        val gameTime = eventStatusChange.gameTime
        val statusUpdate = StatusUpdate(status, gameTime)

        // Passed as a lambda, so updateEventStatus decides when it runs.
        disposable.updateEventStatus(
            eventId = mappedEventId,
            statusUpdate = statusUpdate,
            visitStatus = { onStatusChanged(mappedEventId, status, gameTime) }
        )
    }
}
