package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.font.FontFamily

/**
 * Fonts of the theme that are not part of the Material typography, and [ThemeSection], which
 * gives a part of the screen its own [AppDimens].
 */
object ThemeFonts {
    /** The font of count and label badges. */
    val Badge: FontFamily = FontFamily.SansSerif

    /** Shows [content] with [dimens] as the [LocalAppDimens] of everything inside it. */
    @JvmStatic
    @Composable
    fun ThemeSection(dimens: AppDimens, content: @Composable () -> Unit) {
        CompositionLocalProvider(LocalAppDimens provides dimens, content = content)
    }
}
