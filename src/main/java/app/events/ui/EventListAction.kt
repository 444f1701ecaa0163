/*
 * Lists the three actions an event list item reports; toViewEvent maps each to a QuickbetEvent,
 * and quickbet actions wrap a JalveDorEvent.
 */
package app.events.ui

import com.belmenix.app.entities.domain.BetSelectData
import com.belmenix.app.entities.domain.EventId

/**
 * Sealed UI event action for event list interactions.
 */
sealed class EventListAction {
    data class EventClick(val eventId: EventId) : EventListAction()
    data class BetBoxClick(val betSelectData: BetSelectData) : EventListAction()
    data class QuickbetEvent(val event: JalveDorEvent) : EventListAction()
}
