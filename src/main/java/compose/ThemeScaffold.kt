@file:JvmName("ThemeScaffold")

package compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import app.lifecycle.AppColors

/**
 * The app's theme around an activity's content: the Material colour scheme built from
 * [AppColors], the [AppDimens] in [LocalAppDimens], and a background surface that fills the
 * window.
 */
@Composable
fun ThemeScaffold(content: @Composable () -> Unit) {
    ThemeScaffoldContent(content)
}

/** The body of [ThemeScaffold]. */
@Composable
fun ThemeScaffoldContent(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = AppColorScheme) {
        CompositionLocalProvider(LocalAppDimens provides AppDimens()) {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = AppColors.background,
                contentColor = AppColors.textPrimary,
                content = content,
            )
        }
    }
}

/** The app has one (light) scheme; the system's dark setting does not change it. */
private val AppColorScheme = lightColorScheme(
    primary = AppColors.primary,
    onPrimary = AppColors.contrast,
    secondary = AppColors.accent,
    onSecondary = AppColors.accentContent,
    tertiary = AppColors.freeBet,
    onTertiary = AppColors.contrast,
    background = AppColors.background,
    onBackground = AppColors.textPrimary,
    surface = AppColors.surface,
    onSurface = AppColors.onSurface,
    surfaceVariant = AppColors.surfaceVariant,
    onSurfaceVariant = AppColors.textSecondary,
    error = AppColors.error,
    onError = AppColors.contrast,
    errorContainer = AppColors.errorBackground,
    onErrorContainer = AppColors.textPrimary,
    outline = AppColors.outline,
    outlineVariant = AppColors.divider,
)
