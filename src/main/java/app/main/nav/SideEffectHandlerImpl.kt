/*
 * Turns each NavEvent into one concrete effect, then passes the event's finishEvent to the
 * caller's EventHandler. Route navigation, activity launches, settings intents, deep links and
 * back-stack pops run directly on the calling thread. Snackbars are launched in scope and dialogs
 * in eventScope. Each dialog branch suspends on dialogHostState.showDialog and maps the result to
 * at most one follow-up event for the same EventHandler. Those coroutines are launched and not
 * awaited, so handleCommand returns without waiting for them.
 */
package app.main.nav

import androidx.compose.material3.SnackbarHostState
import android.content.Context
import android.net.Uri
import androidx.navigation.NavHostController
import app.alertdialog.AlertDialogResult
import app.alertdialog.AlertDialogVisuals
import calvetro.CalveTroDialogVisuals
import calvetro.CalveTroResult
import app.closedialog.CloseDialogVisuals
import app.deeplink.DeeplinkHandler
import app.events.CalveTroConfirmed
import app.events.EventHandler
import app.events.ObserverEvent
import app.events.PopupEvent
import app.events.TicketPopupAction
import app.events.TransactionEvent
import app.messagedialog.MessageDialogVisuals
import app.nav.popAndRestoreState
import app.alrador.ui.AlraDorDialogVisuals
import app.alrador.ui.AlraDorResult as Confirmation
import app.snackbar.showErrorSnackbar
import app.ui.effects.NavEvent
import app.util.ActivityLauncher
import app.util.Screen
import app.util.SettingsIntents
import dialog.DialogHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import popover.ticket.PopoverResult
import popover.ticket.PopoverTicketDialogVisuals
import recenttransactions.LoadState
import recenttransactions.RecentTransactionsDialogVisuals
import java.time.ZoneId

/**
 * Cohesive handler for NavEvent side effects.
 *
 * Encapsulates all dispatch logic (Context, [CoroutineScope], [NavHostController], dialog/snackbar
 * state).
 */
class SideEffectHandlerImpl(
    private val context: Context,
    private val snackBarHostState: SnackbarHostState,
    private val scope: CoroutineScope,
    private val dialogHostState: DialogHostState,
    private val eventScope: CoroutineScope,
    private val navController: NavHostController,
    private val deeplinkProvider: DeeplinkHandler,
) : SideEffectHandler {
    /**
     * The same eventHandler receives both the dialog follow-up events and the finish event.
     * Callers that need neither pass NoOpEventHandler.
     */
    override fun handleCommand(
        command: NavEvent,
        eventHandler: EventHandler,
    ) {
        when (command) {
            is NavEvent.RouteNavigation -> {
                // The pop and clear-state instructions come straight from the command, so the
                // event itself decides how the back stack is trimmed before the route is shown.
                navController.popAndRestoreState(
                    route = command.route,
                    param = command.param,
                    popInstructions = command.popInstructions,
                    clearStateInstructions = command.clearStateInstructions,
                )
            }

            is NavEvent.StartActivity -> {
                // checkNotNull throws IllegalStateException here on the caller's thread when the
                // activity class is missing, and finishEvent is then never dispatched.
                ActivityLauncher.startActivityWithExtras(
                    context = context,
                    activityClass = checkNotNull(command.activityClass),
                    extras = command.args,
                )
            }

            is NavEvent.Dismiss -> {
                // Dismiss opens Screen.Settings through SettingsIntents and pops no navigation
                // entry.
                SettingsIntents.openAction(context, Screen.Settings)
            }
            is NavEvent.OpenUrl -> {
                // Uri.parse does not validate the string, so a malformed URL still reaches
                // SettingsIntents.
                SettingsIntents.openAction(context, Screen.ViewScreen, Uri.parse(command.url))
            }

            is NavEvent.ShowSnackBar -> {
                // launch returns at once, so the finishEvent dispatch below does not wait for the
                // snackbar to appear.
                scope.launch {
                    showErrorSnackbar(
                        snackbarHostState = snackBarHostState,
                        text = command.text,
                        typography = command.style,
                    )
                }
            }

            is NavEvent.UiEvent -> {
                // Any exception thrown inside this block, including one from checkNotNull,
                // surfaces in the eventScope coroutine and not in handleCommand's caller.
                eventScope.launch {
                    when (command) {
                        is NavEvent.UiEvent.ShowDialog -> {
                            // A missing dialogConfig fails here with IllegalStateException before
                            // any dialog is shown.
                            val dialogConfig = checkNotNull(command.dialogConfig)
                            // Each text field is unwrapped with the context before the visuals are
                            // built.
                            val visuals =
                                AlertDialogVisuals(
                                    title = dialogConfig.title.unwrap(context),
                                    message = dialogConfig.message.unwrap(context),
                                    confirmButton = dialogConfig.confirmButton.text.unwrap(context),
                                )

                            val result =
                                dialogHostState.showDialog(
                                    visuals = visuals,
                                    onShown = AlertDialogControl(),
                                )

                            when (result) {
                                // Confirming dispatches the button's event only when one is
                                // configured, so a null event means confirming sends nothing.
                                AlertDialogResult.Confirmed ->
                                    dialogConfig.confirmButton.event?.let {
                                        eventHandler.dispatch(it)
                                    }

                                // Cancelling follows the same rule, using onCancelled.
                                AlertDialogResult.Cancelled ->
                                    dialogConfig.onCancelled?.let {
                                        eventHandler.dispatch(it)
                                    }
                            }
                        }

                        is NavEvent.UiEvent.ShowMessageRes -> {
                            val result =
                                dialogHostState.showDialog(
                                    visuals = CalveTroDialogVisuals(command.messageRes),
                                    onShown = CalveTroDialogControl(),
                                )
                            // Only a Confirmed result dispatches CalveTroConfirmed.
                            if (result == CalveTroResult.Confirmed) {
                                eventHandler.dispatch(CalveTroConfirmed)
                            }
                        }

                        is NavEvent.UiEvent.ShowRecentTransactions -> {
                            // When transactions is null, this check ends the coroutine with
                            // IllegalStateException and no dialog opens.
                            checkNotNull(command.transactions)
                            val lastLogOnDateTime = command.transactions.lastLogOnDateTime
                            val showReg = command.transactions.showResponsiveGamblingButton
                            val rows = command.transactions.summaryRows
                            // The log-on timestamp is placed in the device's default time zone and
                            // reduced to a LocalDateTime for display.
                            val lastLogOnDate =
                                lastLogOnDateTime
                                    .atZone(ZoneId.systemDefault())
                                    .toLocalDateTime()

                            val result =
                                dialogHostState.showDialog(
                                    visuals =
                                        RecentTransactionsDialogVisuals(
                                            lastLogOnDate,
                                            showReg,
                                            rows,
                                        ),
                                    onShown = RecentTransactionsDialogControl(),
                                )

                            // Only the GarriRio result triggers navigation. Every other
                            // LoadState closes the dialog silently.
                            if (result == LoadState.GarriRio) {
                                eventHandler.dispatch(TransactionEvent.OpenResponsiveGaming)
                            }
                        }

                        is NavEvent.UiEvent.ShowBetResult -> {
                            val visuals =
                                AlraDorDialogVisuals(
                                    lost = command.lost,
                                    won = command.won,
                                    message = command.message,
                                )
                            val result =
                                dialogHostState.showDialog(
                                    visuals = visuals,
                                    onShown = AlraDorDialogControl(),
                                )
                            // Only Confirmation.Confirmed maps to PopupConfirmed. Other results
                            // close the dialog without a follow-up event.
                            if (result == Confirmation.Confirmed) {
                                eventHandler.dispatch(PopupEvent.PopupConfirmed)
                            }
                        }

                        is NavEvent.UiEvent.ShowMessage -> {
                            val dialogVisuals = MessageDialogVisuals(command.message)
                            val result =
                                dialogHostState.showDialog(
                                    visuals = dialogVisuals,
                                    onShown = MessageDialogControl(eventHandler),
                                )
                            // A result equal to AlertDialogResult.Confirmed dispatches
                            // PopupConfirmed, and any other result dispatches nothing.
                            if (result == AlertDialogResult.Confirmed) {
                                eventHandler.dispatch(PopupEvent.PopupConfirmed)
                            }
                        }

                        is NavEvent.UiEvent.ShowPopover -> {
                            // A null ticket ends the coroutine with IllegalStateException before
                            // the close ticket is built.
                            checkNotNull(command.ticket)
                            // The close ticket is built once and shared by the dialog control and
                            // both result events, so all of them refer to the same value.
                            val closeTicket = command.ticket.toCloseTicket()
                            // A null subject or HTML body becomes an empty string, so the visuals
                            // never hold null text.
                            val vis =
                                PopoverTicketDialogVisuals(
                                    subject = command.ticket.subject ?: "",
                                    needAccept = command.ticket.needAccept,
                                    htmlBody = command.ticket.htmlBody ?: "",
                                )
                            val result =
                                dialogHostState.showDialog(
                                    visuals = vis,
                                    onShown =
                                        TicketPopupDialogControl(
                                            eventHandler,
                                            closeTicket,
                                        ),
                                )
                            // Accepted and Closed each dispatch their own TicketPopupAction
                            // carrying the close ticket. Any other result dispatches nothing.
                            if (result == PopoverResult.Accepted) {
                                eventHandler.dispatch(TicketPopupAction.PopupAccepted(closeTicket))
                            } else if (result == PopoverResult.Closed) {
                                eventHandler.dispatch(TicketPopupAction.PopupClosed(closeTicket))
                            }
                        }

                        is NavEvent.UiEvent.CloseDialog -> {
                            // CloseDialogVisuals is a single value, so every CloseDialog command
                            // shows the same content.
                            val res =
                                dialogHostState.showDialog(
                                    visuals = CloseDialogVisuals,
                                    onShown = CloseDialogControl(),
                                )
                            if (res == AlertDialogResult.Confirmed) {
                                eventHandler.dispatch(ObserverEvent.OnPopupShown)
                            }
                        }
                    }
                }
            }

            is NavEvent.OpenUri -> {
                // The deeplink handler decides whether the URI is handled now or deferred. Either
                // way, finishEvent follows immediately.
                deeplinkProvider.handleOrDefer(context, command.uri)
            }

            is NavEvent.Finish -> {
                // The Boolean result of popBackStack is ignored, so an empty back stack raises no
                // error here.
                navController.popBackStack()
            }
        }

        // Runs after every branch's synchronous part. For snackbar and dialog events, the finish
        // event can therefore arrive before the user has seen or answered them.
        eventHandler.dispatch(command.finishEvent)
    }
}
