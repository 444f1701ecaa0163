package app.liveupdates.signalr

import com.belmenix.app.entities.dto.signalrR.EventsWrapperDto
import com.microsoft.signalr.TypeReference

/**
 * Trivial subclass needed in order to have the generic type information
 * available through reflection.
 */
class EventsWrapperTypeReference : TypeReference<EventsWrapperDto>()
