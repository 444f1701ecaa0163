/*
 * Shows a modal alert built from an AlertDialogVisuals and reports the user's choice through a
 * ContinuationCallback. The Dialog hosts a full-width Card with a centred Column that stacks the
 * icon, title, message and one confirm button. Pressing the button sends Confirmed, while a
 * dismiss request from the Dialog sends Cancelled.
 */
package app.alertdialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.adaptive.textButton
import app.lifecycle.AppColors
import dialog.ContinuationCallback

@Composable
internal fun AlertDialog(
    dialogVisuals: AlertDialogVisuals,
    actions: ContinuationCallback,
    modifier: Modifier = Modifier,
) {
    // The lambda is remembered per actions instance, so it stays the same across recompositions
    // and is rebuilt only when a different callback is passed in.
    val onDismissRequest = remember(actions) { { actions(AlertDialogResult.Cancelled) } }
    // Back press and outside taps are both off, so neither gesture raises onDismissRequest.
    // Platform default width is off so that fillMaxWidth on the Card can span the window.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(4),
            colors = CardDefaults.cardColors(containerColor = AppColors.dialogBackground),
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This defaults to an empty lambda, so with no icon the title's 8.dp top padding
                // is the first spacing in the column.
                dialogVisuals.iconComposable()
                Text(
                    text = dialogVisuals.title,
                    modifier = Modifier.padding(top = 8.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge,
                )
                Text(
                    text = dialogVisuals.message,
                    modifier = Modifier.padding(top = 8.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
                textButton(
                    modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                    text = dialogVisuals.confirmButton,
                    onClick = { actions(AlertDialogResult.Confirmed) },
                )
            }
        }
    }
}
