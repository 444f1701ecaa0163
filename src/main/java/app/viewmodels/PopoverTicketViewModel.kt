/*
 * Queues popover tickets from the repository's ticket flow and shows them one at a time through
 * the popover state flow. Initialize restarts both the repository-side job and the collector. Each
 * collected list is checked against every ticket already queued, so a ticket is enqueued once per
 * view model. Closing or accepting clears the current ticket and removes it from the repository,
 * then shows the next queued ticket if the flow is empty. ClearEvent empties the flow, and the
 * next close or accept needs that before it can advance.
 */
package app.viewmodels

import app.events.UnsupportedEventException
import app.logging.Logger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.ClearEvent
import app.events.EventHandler
import app.events.ScreenEvent
import app.events.TicketPopupAction
import app.models.AcceptPopOverTicketCoroutine
import app.models.CloseTicketStore
import app.models.ConfirmPopOverTicketShownCoroutine
import app.models.InitialiseCoroutine
import app.models.LoadPopOverTicketsCoroutine
import com.belmenix.app.entities.domain.CloseTicket
import app.ui.effects.NavEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import java.util.LinkedHashSet
import java.util.LinkedList

class PopoverTicketViewModel(
    private val ticketRepository: CloseTicketStore,
) : ViewModel(), EventHandler {

    private var sessionJob: Job? = null
    private var currentTicket: CloseTicket? = null

    private val pendingTickets: LinkedList<NavEvent.UiEvent.ShowPopover> = LinkedList()
    /**
     * Grows for the view model's lifetime and is never cleared, so a ticket that comes back in a
     * later emission or after Initialize is not queued again. Membership relies on CloseTicket
     * equality.
     */
    private val shownTickets: LinkedHashSet<CloseTicket> = LinkedHashSet<CloseTicket>()
    private val currentTicketFlow = MutableStateFlow<NavEvent.UiEvent.ShowPopover?>(null)
    val popover: StateFlow<NavEvent.UiEvent.ShowPopover?> get() = currentTicketFlow

    override fun dispatch(event: ScreenEvent) {
        when (event) {
            TicketPopupAction.Initialize -> {
                ticketRepository.closeTicketJob?.cancel("Restart Session Observer Job")
                ticketRepository.closeTicketJob =
                    ticketRepository.scope.launch(block = InitialiseCoroutine(ticketRepository))
                sessionJob?.cancel("Restart Observer. Cancel Old")
                sessionJob = viewModelScope.launch {
                    ticketRepository.tickets.collect { tickets ->
                        for (ticket in tickets) {
                            val closeTicket = ticket.toCloseTicket()
                            if (closeTicket !in shownTickets) {
                                pendingTickets.offer(NavEvent.UiEvent.ShowPopover(ticket))
                                shownTickets.add(closeTicket)
                            }
                        }
                        // Starts showing only when nothing is displayed and no ticket is waiting
                        // for a close or accept; otherwise the new tickets wait in the queue until
                        // PopupAccepted or PopupClosed pulls the next one.
                        if (currentTicketFlow.value == null && currentTicket == null) {
                            sendNextTicket()
                        }
                    }
                }
            }

            TicketPopupAction.TriggerLoad -> {
                if (ticketRepository.sessionModel.session.hasPopoverMessages)
                    ticketRepository.scope.launch(block = LoadPopOverTicketsCoroutine(ticketRepository))
            }

            is TicketPopupAction.ConfirmDisplay -> {
                ticketRepository.scope.launch(block = ConfirmPopOverTicketShownCoroutine(ticketRepository, event.ticket))
            }

            is TicketPopupAction.PopupAccepted -> {
                currentTicket = null
                val ticket = event.ticket
                ticketRepository.removeTicket(ticket)
                ticketRepository.scope.launch(block = AcceptPopOverTicketCoroutine(ticketRepository, ticket))
                // Advances only if the flow was already emptied, for example by ClearEvent. If the
                // popover is still in the flow, the queue does not move until a later close,
                // accept or ticket emission finds it empty.
                if (currentTicketFlow.value == null)
                    sendNextTicket()
            }

            is TicketPopupAction.PopupClosed -> {
                currentTicket = null
                ticketRepository.removeTicket(event.ticket)
                if (currentTicketFlow.value == null)
                    sendNextTicket()
            }

            ClearEvent -> {
                currentTicketFlow.update { null }
            }

            else -> throw UnsupportedEventException(event)
        }
    }

    private fun sendNextTicket(){
        val ticket = pendingTickets.poll()
        if (ticket != null) {
            Logger.debug("Send Next: $ticket")
            currentTicket = ticket.ticket?.toCloseTicket()
            currentTicketFlow.update { ticket }
        }
    }

}
