/*
 * Wraps the Material filled button with the app's primary colours and a centred, title-styled
 * label.
 */
package app.buttons

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.lifecycle.AppColors

/** The app's filled main action button showing [text]; taps call [onClick] while [enabled]. */
@Composable
fun PrimaryButton(modifier: Modifier, text: String, enabled: Boolean, onClick: () -> Unit) {
    // Only the enabled colours are set here. The disabled container and content colours keep
    // ButtonDefaults' own values.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonPrimary, contentColor = AppColors.buttonText),
    ) {
        Text(text = text, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
    }
}
