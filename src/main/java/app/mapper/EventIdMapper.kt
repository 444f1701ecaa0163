/*
 * Turns a raw integer into an EventId and throws EventIdFormatException when EventId.ofInt returns
 * null.
 */
package app.mapper

import com.belmenix.app.entities.domain.EventId

object EventIdMapper {
    @JvmStatic
    fun validateEventId(eventId: Int): EventId =
        EventId.ofInt(eventId) ?: throw EventIdFormatException("Received event data with ID $eventId")
}
