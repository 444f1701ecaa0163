package popover.ticket

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.window.DialogProperties
import com.belmenix.app.R
import dialog.DialogHostState

/**
 * A ticket popover: its subject, its HTML body as text and one button, Accept when the ticket must
 * be accepted, else Close; back and taps outside don't close it.
 */
@Composable
fun PopoverTicketDialog(visuals: PopoverTicketDialogVisuals, onDismiss: DialogHostState.ContinuationCallback) {
    AlertDialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        title = { Text(visuals.subject) },
        text = { Text(AnnotatedString.fromHtml(visuals.htmlBody)) },
        confirmButton = {
            TextButton(onClick = { onDismiss(if (visuals.needAccept) PopoverResult.Accepted else PopoverResult.Closed) }) {
                Text(stringResource(if (visuals.needAccept) R.string.popover_accept else R.string.close))
            }
        },
    )
}
