package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's spacings and sizes, one value per name the screens read. The scale is
 * 2 (xxs/tiny) - 4 (xs/small) - 8 (s/medium) - 12 (m) - 16 (l/large) - 24 (xl/extra large) -
 * 32 (xxl) - 48 (huge) dp. Screens read it through [LocalAppDimens] (or [AppDimens.current]),
 * which [ThemeScaffold] and [ThemeFonts.ThemeSection] provide.
 */
@Immutable
class AppDimens(
    // The spacing scale under its several spellings
    val spacingXxs: Dp = 2.dp,
    val spacingXs: Dp = 4.dp,
    val spacingS: Dp = 8.dp,
    val spacingM: Dp = 12.dp,
    val spacingL: Dp = 16.dp,
    val spacingXl: Dp = 24.dp,
    val spacingXxl: Dp = 32.dp,
    val spacingSmall: Dp = 4.dp,
    val spacingMedium: Dp = 8.dp,
    val spacingLarge: Dp = 16.dp,
    val spacingExtraLarge: Dp = 24.dp,
    val spacing: Dp = 8.dp,
    val tiny: Dp = 2.dp,
    val small: Dp = 4.dp,
    val normal: Dp = 8.dp,
    val medium: Dp = 8.dp,
    val large: Dp = 16.dp,
    val extraLarge: Dp = 24.dp,
    val huge: Dp = 48.dp,
    val paddingSmall: Dp = 4.dp,
    val paddingMedium: Dp = 8.dp,

    // Screen and section layout
    val screenPadding: Dp = 16.dp,
    val screenTopPadding: Dp = 16.dp,
    val screenContentPadding: Dp = 16.dp,
    val contentPadding: Dp = 16.dp,
    val horizontalPadding: Dp = 16.dp,
    val verticalPadding: Dp = 8.dp,
    val edgePadding: Dp = 16.dp,
    val bottomPadding: Dp = 16.dp,
    val sectionSpacing: Dp = 24.dp,
    val sectionGap: Dp = 24.dp,
    val bannerGap: Dp = 12.dp,
    val fieldSpacing: Dp = 16.dp,
    val verticalSpacing: Dp = 8.dp,

    // Items and text
    val itemSpacing: Dp = 8.dp,
    val itemGap: Dp = 8.dp,
    val itemPadding: Dp = 12.dp,
    val itemHeight: Dp = 56.dp,
    val labelSpacing: Dp = 4.dp,
    val lineSpacing: Dp = 4.dp,
    val textSpacing: Dp = 4.dp,
    val textPadding: Dp = 2.dp,
    val titleSpacing: Dp = 8.dp,
    val buttonSpacing: Dp = 16.dp,
    val buttonPadding: Dp = 12.dp,
    val closeButtonInset: Dp = 4.dp,
    val compactContentPadding: Dp = 8.dp,
    val compactTextSpacing: Dp = 2.dp,

    // Odds cells and boxes
    val cellSpacing: Dp = 4.dp,
    val cellPadding: Dp = 4.dp,
    val boxPadding: Dp = 4.dp,
    val quickbetOffset: Dp = 8.dp,
    val cornerRadius: Dp = 4.dp,

    // Icons and images
    val iconSize: Dp = 24.dp,
    val iconSpacing: Dp = 8.dp,
    val indicatorSize: Dp = 16.dp,
    val flagWidth: Dp = 24.dp,
    val flagHeight: Dp = 16.dp,
) {
    companion object {
        /** The dimensions provided at the call site, as [LocalAppDimens] gives them. */
        val current: AppDimens
            @Composable
            @ReadOnlyComposable
            get() = LocalAppDimens.current
    }
}

/** The dimensions of the surrounding theme; the default values outside of one. */
val LocalAppDimens = staticCompositionLocalOf { AppDimens() }
