package app.main.nav

import app.events.EventHandler
import app.events.PopupEvent
import app.events.TicketPopupAction
import com.belmenix.app.entities.domain.CloseTicket

/*
 * The onShown hooks that SideEffectHandlerImpl hands to DialogHostState.showDialog, one per dialog.
 * showDialog calls its hook once, just before the dialog's visuals are published. Most dialogs
 * report nothing when they appear; the ticket popover and the message dialog confirm to their view
 * models that they are now on screen.
 */

class AlertDialogControl : () -> Unit {
    override fun invoke() {}
}

class CalveTroDialogControl : () -> Unit {
    override fun invoke() {}
}

class RecentTransactionsDialogControl : () -> Unit {
    override fun invoke() {}
}

class AlraDorDialogControl : () -> Unit {
    override fun invoke() {}
}

class CloseDialogControl : () -> Unit {
    override fun invoke() {}
}

/**
 * Tells the message dialog's view model that the dialog is displayed; its outcome is reported
 * through [eventHandler] by SideEffectHandlerImpl once it closes.
 */
class MessageDialogControl(private val eventHandler: EventHandler) : () -> Unit {
    override fun invoke() {
        eventHandler.dispatch(PopupEvent.PopupDisplayed)
    }
}

/**
 * Tells the popover's view model that [ticket] is displayed.
 */
class TicketPopupDialogControl(
    private val eventHandler: EventHandler,
    private val ticket: CloseTicket,
) : () -> Unit {
    override fun invoke() {
        eventHandler.dispatch(TicketPopupAction.ConfirmDisplay(ticket))
    }
}
