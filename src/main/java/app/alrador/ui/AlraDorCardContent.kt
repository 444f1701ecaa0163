/*
 * Builds the inner body of the pop-up card as one padded column: a centred title, the dialog
 * message rendered as HTML, a line formatted with the won value, a line formatted with the lost
 * value, and a full-width confirm button. The message goes through a classic TextView because the
 * Spanned result of Html.fromHtml keeps its styling there, while the Compose Text calls here take
 * plain string resources.
 */
package app.alrador.ui

import android.content.Context
import android.text.Html
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.adaptive.textButton
import app.util.ColorUtils
import androidx.compose.ui.res.stringResource
import dialog.ContinuationCallback

@Composable
fun AlraDorCardContent(
    dialogVisuals: AlraDorDialogVisuals,
    callback: ContinuationCallback
) {
    Column(modifier = Modifier.padding(top = 24.dp, bottom = 16.dp).padding(horizontal = 16.dp)) {
        // The raw message is cleaned by ColorUtils.stripEscapedNewlines before parsing. Both steps
        // rerun on each recomposition, and the AndroidView update block then pushes the new text.
        val stripped = ColorUtils.stripEscapedNewlines(dialogVisuals.message)
        // Legacy mode puts two newlines between block-level elements such as paragraphs.
        val spanned = Html.fromHtml(stripped, Html.FROM_HTML_MODE_LEGACY)
        Text(
            stringResource(2131886701),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )

        /**
         * Composes an Android View inside the Compose hierarchy.
         */
        AndroidView(
            factory = { ctx: Context -> TextView(ctx) },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            update = { view: TextView ->
                /**
                 * Updates the View after it's composed or recomposed due to state changes.
                 */
                view.setText(spanned)
            }
        )
        // The won value fills the placeholder of this string resource, and the lost value does the
        // same in the next Text.
        Text(
            stringResource(2131886702, dialogVisuals.won),
            modifier = Modifier.padding(top = 8.dp),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            stringResource(2131886700, dialogVisuals.lost),
            modifier = Modifier.padding(top = 8.dp),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyLarge
        )
        // This is the card's only button, and the only place in it where the callback is invoked,
        // with AlraDorResult.Confirmed.
        textButton(
            Modifier.padding(top = 16.dp).fillMaxWidth(),
            stringResource(2131886370),
            onClick = { callback.invoke(AlraDorResult.Confirmed) }
        )
    }
}
