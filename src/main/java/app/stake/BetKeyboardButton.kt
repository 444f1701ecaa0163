/*
 * Draws one stake keyboard key as a clickable, bordered box with a single-line label. enabled
 * picks the label color. isPrimary adds an accent fill behind the label text only, while the box
 * always keeps the key background.
 */
package app.stake

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import androidx.compose.material3.MaterialTheme
import app.lifecycle.AppColors
import app.ui.border
import compose.LocalAppDimens
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color

@Composable
fun BetKeyboardButton(
    text: String,
    isPrimary: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
) {
    // Disabled keys show their label in a translucent accent color
    val textColor =
        if (enabled) {
            AppColors.foreground
        } else {
            AppColors.accent.copy(alpha = 0.8f)
        }
    // This fill reaches only the label, not the whole key, because the modifier is given to the
    // Text inside the Box.
    val backgroundColor =
        if (isPrimary) {
            AppColors.accent
        } else {
            Color.Transparent
        }
    // Modifier order matters here. clickable comes first, so the whole bordered box takes taps,
    // padding included. padding comes last, so it insets only the label.
    Box(
        contentAlignment = Alignment.Center,
        modifier =
            modifier
                .clickable(enabled = enabled, onClick = onClick)
                .background(AppColors.keyBackground, RectangleShape)
                .border(1, AppColors.foreground, RoundedCornerShape(2))
                .padding(LocalAppDimens.current.contentPadding),
    ) {
        // Long labels are cut to one line with an ellipsis rather than making the key taller.
        Text(
            text = text,
            modifier = Modifier.background(backgroundColor, RectangleShape),
            color = textColor,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
