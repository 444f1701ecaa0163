/*
 * Lets a subtree replace the app's role-based text styles through a composition local. When
 * nothing is provided, it falls back to styles mapped from the current Material typography.
 * AppTypography.from builds that mapping, ProvideAppTypography installs a set, and
 * AppTypographyLocals.current reads it.
 */
package app.callbacks2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/** The app's text styles by role, read through [AppTypographyLocals.current]. */
@Immutable
data class AppTypography(
    val titleLarge: TextStyle = TextStyle.Default,
    val bodyLarge: TextStyle = TextStyle.Default,
    val bodySmall: TextStyle = TextStyle.Default,
    val footnote: TextStyle = TextStyle.Default,
    val labelLarge: TextStyle = TextStyle.Default,
    val caption: TextStyle = TextStyle.Default,
    val title: TextStyle = TextStyle.Default,
    val labelSmall: TextStyle = TextStyle.Default,
    val titleMedium: TextStyle = TextStyle.Default,
) {
    /**
     * Several roles share one Material style: footnote uses bodySmall, title repeats titleLarge,
     * and caption takes labelMedium.
     */
    companion object {
        /** The app's styles taken from a Material [typography]. */
        fun from(typography: Typography): AppTypography = AppTypography(
            titleLarge = typography.titleLarge,
            bodyLarge = typography.bodyLarge,
            bodySmall = typography.bodySmall,
            footnote = typography.bodySmall,
            labelLarge = typography.labelLarge,
            caption = typography.labelMedium,
            title = typography.titleLarge,
            labelSmall = typography.labelSmall,
            titleMedium = typography.titleMedium,
        )
    }
}

/**
 * A null default stands for "not provided", which current turns into the Material fallback.
 * Because the local is static, a new value recomposes the whole provided subtree rather than only
 * its readers.
 */
private val LocalAppTypography: ProvidableCompositionLocal<AppTypography?> =
    staticCompositionLocalOf { null }

/**
 * The app's typography: what [ProvideAppTypography] provided, else the styles of the
 * surrounding [MaterialTheme.typography].
 */
object AppTypographyLocals {
    val current: AppTypography
        /**
         * ReadOnlyComposable lets the getter read composition locals without adding its own
         * restart group.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalAppTypography.current ?: AppTypography.from(MaterialTheme.typography)
}

/** Provides [typography] (by default the surrounding Material styles) to [content]. */
@Composable
fun ProvideAppTypography(
    typography: AppTypography = AppTypography.from(MaterialTheme.typography),
    content: @Composable () -> Unit,
) {
    // All of content, at any depth, sees this typography through AppTypographyLocals.current until
    // a nested ProvideAppTypography replaces it.
    CompositionLocalProvider(LocalAppTypography provides typography, content = content)
}
