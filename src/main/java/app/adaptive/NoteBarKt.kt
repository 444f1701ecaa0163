/*
 * Shows a full-width note panel: a title, the note text and an optional full-width button. The
 * padding on each side is whichever is larger, the screen inset or the theme's content padding, so
 * text clears both system bars and edges. The button's click goes to the NoteButton's
 * buttonClicked.
 */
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
import com.belmenix.app.R
import compose.AppDimens
import app.lifecycle.AppColors
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource

@Composable
fun NoteBar(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.adaptive_notebar_title),
    noteText: String,
    button: NoteButton? = null,
    screenInsets: PaddingValues,
) {
    // background is applied before padding, so the note color also fills the padded margin.
    val resolvedModifier = modifier.background(AppColors.noteBarBackground).fillMaxWidth()
    // Each side takes the larger of the screen inset and the content padding.
    val contentPadding = AppDimens.current.contentPadding
    val layoutDirection = LocalLayoutDirection.current
    // Start and end resolve through the layout direction, so in right-to-left layouts start is the
    // right edge. For example, a 24 dp start inset against 16 dp content padding gives 24 dp, and
    // a 0 dp inset gives 16 dp.
    val padding = PaddingValues(
        start = maxOf(screenInsets.calculateStartPadding(layoutDirection), contentPadding),
        top = maxOf(screenInsets.calculateTopPadding(), contentPadding),
        end = maxOf(screenInsets.calculateEndPadding(layoutDirection), contentPadding),
        bottom = maxOf(screenInsets.calculateBottomPadding(), contentPadding),
    )

    Column(
        modifier = resolvedModifier.padding(padding),
    ) {
        TitleText(text = title)
        Spacer(Modifier.height(AppDimens.current.titleSpacing))
        Text(
            text = noteText,
            style = MaterialTheme.typography.bodyMedium,
        )
        // With no button the column ends at the note text, and no spacer is drawn.
        if (button != null) {
            Spacer(Modifier.height(AppDimens.current.buttonSpacing))
            // Keyed on button, so the click lambda is rebuilt only when a button that is not equal
            // to the last one is passed.
            val handleAction = remember(button) { { button.buttonClicked() } }
            textButton(
                modifier = Modifier.fillMaxWidth(),
                text = button.text,
                enabled = button.enabled,
                onClick = handleAction,
            )
        }
    }
}
