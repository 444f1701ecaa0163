package app.adaptive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.R
import compose.AppDimens
import app.lifecycle.AppColors
import app.util.ComposeFocusUtils
import app.util.ComposeUtils

@Composable
fun NoteBar(
    modifier: Modifier = Modifier,
    title: String = ComposeFocusUtils.stringResource(R.string.adaptive_notebar_title),
    noteText: String,
    button: NoteButton? = null,
    screenInsets: PaddingValues,
) {
    // The background comes before padding, so it covers the inset area while the content sits
    // inside it.
    val resolvedModifier = modifier.background(AppColors.noteBarBackground).fillMaxWidth()
    val padding = ComposeUtils.unionWithUniformInsets(screenInsets, AppDimens.current.contentPadding)

    Column(
        modifier = resolvedModifier.padding(padding),
    ) {
        TitleText(text = title)
        Spacer(Modifier.height(AppDimens.current.titleSpacing))
        Text(
            text = noteText,
            style = MaterialTheme.typography.bodyMedium,
        )
        // With no button, the column ends at the note text, and there is no trailing spacer.
        if (button != null) {
            Spacer(Modifier.height(AppDimens.current.buttonSpacing))
            // Keyed on button, so the same click lambda is reused until a different button is
            // passed.
            val handleAction = remember(button) { { button.onClick() } }
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                text = button.text,
                enabled = button.enabled,
                onClick = handleAction,
            )
        }
    }
}
