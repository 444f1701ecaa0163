/*
 * Wraps a Material3 Button with the shared buttonShape and a color set built from two base colors,
 * so a disabled button reuses the enabled colors at lower alpha. The constructor captures every
 * argument, and invoke must run inside composition to emit the button.
 */
package app.adaptive

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class ButtonContent(
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val content: @Composable RowScope.() -> Unit,
) {
    @Composable
    fun invoke() {
        val shape = buttonShape
        val colors =
            ButtonDefaults.buttonColors(
                containerColor = backgroundColor,
                contentColor = contentColor,
                disabledContainerColor = backgroundColor.copy(alpha = .6f),
                disabledContentColor = contentColor.copy(alpha = .3f),
            )

        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            colors = colors,
            content = content,
        )
    }
}
