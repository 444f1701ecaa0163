/*
 * Holds the public button composables. styledButton sets the text style and hands off to
 * ButtonContent. textButton and accentTextButton are preset color variants of it that show a
 * single label, while textLinkButton draws a borderless TextButton. All of them share buttonShape.
 */
package app.adaptive

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.lifecycle.AppColors

/**
 * The Int overload treats 6 as a percentage of the shape's smaller side, so a 40dp-tall button
 * gets corners of about 2.4dp.
 */
val buttonShape = RoundedCornerShape(6)

@Suppress("ComposableParamOrder")
@Composable
fun styledButton(
    modifier: Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    backgroundColor: Color,
    contentColor: Color,
    content: @Composable RowScope.() -> Unit,
) {
    CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.bodyMedium) {
        ButtonContent(backgroundColor, contentColor, onClick, modifier, enabled, content).invoke()
    }
}

@Composable
fun textButton(
    modifier: Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    styledButton(
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
        backgroundColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary,
        content = {
            Text(
                text,
                color = if (enabled) AppColors.buttonText else AppColors.buttonText.copy(alpha = .3f),
            )
        },
    )
}

@Composable
fun accentTextButton(
    modifier: Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    styledButton(
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
        backgroundColor = AppColors.accentBackground,
        contentColor = MaterialTheme.colorScheme.onPrimary,
        content = {
            Text(
                text,
                color = if (enabled) AppColors.accentContent else AppColors.buttonText.copy(alpha = .3f),
            )
        },
    )
}

@Composable
fun textLinkButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = MaterialTheme.colorScheme.onBackground,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Unlike the other helpers this has no filled background. Only the content color is set, and
    // the disabled coloring comes from the Material defaults.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = buttonShape,
        colors = ButtonDefaults.textButtonColors(contentColor = color),
    ) {
        Text(text, style = style)
    }
}
