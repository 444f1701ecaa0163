/*
 * Ticket popup actions as a sealed family. Initialize and TriggerLoad are singletons, while the
 * other three carry the CloseTicket that was displayed, accepted or closed.
 */
package app.events

import com.belmenix.app.entities.domain.CloseTicket

sealed class TicketPopupAction : ScreenEvent() {
    data object Initialize : TicketPopupAction()

    data object TriggerLoad : TicketPopupAction()

    data class ConfirmDisplay(
        val ticket: CloseTicket
    ) : TicketPopupAction()

    data class PopupAccepted(
        val ticket: CloseTicket
    ) : TicketPopupAction()

    data class PopupClosed(
        val ticket: CloseTicket
    ) : TicketPopupAction()
}
