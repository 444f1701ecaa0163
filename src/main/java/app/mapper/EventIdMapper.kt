package app.mapper

import com.belmenix.app.entities.domain.EventId

object EventIdMapper {
    /**
     * Throws EventIdFormatException when EventId.ofInt returns null for this value.
     */
    fun Int.validateEventId(): EventId =
        EventId.ofInt(this) ?: throw EventIdFormatException("Received event data with ID $this")
}
