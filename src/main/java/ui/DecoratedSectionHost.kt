package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.alertdialog.AlertDialog
import app.alertdialog.AlertDialogVisuals
import app.alrador.ui.AlraDorDialogContent
import app.alrador.ui.AlraDorDialogVisuals
import app.messagedialog.MessageDialogVisuals
import app.update.ForceUpdateVisuals
import com.belmenix.app.R
import calvetro.CalveTroDialog
import calvetro.CalveTroDialogVisuals
import popover.ticket.PopoverTicketDialog
import popover.ticket.PopoverTicketDialogVisuals
import dialog.DialogHostState
import dialog.SectionRenderer
import recenttransactions.RecentTransactionsContent
import recenttransactions.RecentTransactionsDialogVisuals

/**
 * Draws the dialog that [visuals] describes; its result goes to [onDismiss], which ends the
 * pending DialogHostState.showDialog. AlertDialog (also the forced update's and the message
 * dialog's), CalveTroDialog and the ticket popover bring their own window; the AlraDor and
 * recent-transactions cards are put in one here, closed only by their own buttons.
 */
@Composable
fun DecoratedSectionHost(
    visuals: SectionRenderer,
    onDismiss: DialogHostState.ContinuationCallback,
) {
    when (visuals) {
        is AlertDialogVisuals -> AlertDialog(visuals, onDismiss)
        is CalveTroDialogVisuals -> CalveTroDialog(visuals, onDismiss)
        is PopoverTicketDialogVisuals -> PopoverTicketDialog(visuals, onDismiss)
        is AlraDorDialogVisuals -> Dialog(
            onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        ) {
            AlraDorDialogContent(visuals, onDismiss)
        }
        is MessageDialogVisuals -> AlertDialog(
            AlertDialogVisuals(title = "", message = visuals.message, confirmButton = stringResource(R.string.button_ok)),
            onDismiss,
        )
        is ForceUpdateVisuals -> AlertDialog(
            AlertDialogVisuals(
                title = stringResource(R.string.force_update_title),
                message = stringResource(R.string.force_update_message, visuals.forcedVersion.toString()),
                confirmButton = stringResource(R.string.force_update_button),
            ),
            onDismiss,
        )
        is RecentTransactionsDialogVisuals -> Dialog(
            onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        ) {
            RecentTransactionsContent(visuals, onDismiss)()
        }
    }
}
