package app.cyrofen.screen

import androidx.compose.material3.Surface
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.lifecycle.AppColors
import com.belmenix.app.R
import compose.LocalAppDimens

/**
 * Composable lambdas of the live bet screen that capture nothing.
 *
 * They are created once, when the object is first accessed, and shared afterwards.
 */
object LiveBetComposables {

    /**
     * Full-width item filled with the separator colour, as high as the theme spacing.
     */
    @JvmField
    val loadingItemLambda: @Composable LazyItemScope.() -> Unit = {
        // Background is applied after the height, so only that strip is coloured.
        Box(
            Modifier
                .fillMaxWidth(1.0f)
                .height(LocalAppDimens.current.spacing)
                .background(AppColors.separator, RectangleShape)
        )
    }

    /**
     * Sticky header with the title text and a divider below it.
     */
    @JvmField
    val stickyHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        // The title string is looked up on every composition that is not skipped.
        val text = stringResource(R.string.live)
        // Background is applied before padding, so the padded area is filled as well.
        val modifier = Modifier
            .fillMaxWidth(1.0f)
            .background(AppColors.surface, RectangleShape)
        val themeFonts = LocalAppDimens.current
        // Vertical padding comes from textPadding and horizontal padding from spacing,
        // both from the same dimens local.
        val verticalPadding = themeFonts.textPadding
        Text(
            text,
            modifier.padding(
                horizontal = themeFonts.spacing,
                vertical = verticalPadding
            ),
            style = MaterialTheme.typography.titleLarge,
        )
        // The divider follows the text, so it spans the full width below the padded title.
        HorizontalDivider(
            Modifier.fillMaxWidth(1.0f),
            1.dp,
            AppColors.separator,
        )
    }

    /**
     * Vertical space of the theme spacing.
     */
    @JvmField
    val spacerLambda: @Composable () -> Unit = {
        Spacer(Modifier.height(LocalAppDimens.current.spacing))
    }

    /**
     * Primary group drawn as a separator-coloured surface around [spacerLambda].
     */
    @JvmField
    val primaryGroupLambda: @Composable LazyItemScope.() -> Unit = {
        Surface(
            Modifier.fillMaxWidth(1.0f),
            color = AppColors.separator,
            content = spacerLambda,
        )
    }

    /**
     * Column with the title text and a divider.
     */
    @JvmField
    val headerContentLambda: @Composable () -> Unit = {
        // The bare Modifier is used for both the column and the text padding; no full-width
        // modifier is applied to the text.
        val empty = Modifier
        Column(empty) {
            val text = stringResource(R.string.live)
            val themeFonts = LocalAppDimens.current
            val verticalPadding = themeFonts.textPadding
            Text(
                text,
                empty.padding(
                    horizontal = themeFonts.spacing,
                    vertical = verticalPadding
                ),
                style = MaterialTheme.typography.titleLarge,
            )
            HorizontalDivider(
                Modifier.fillMaxWidth(1.0f),
                1.dp,
                AppColors.separator,
            )
        }
    }

    /**
     * Primary group drawn as a surface around [headerContentLambda].
     */
    @JvmField
    val primaryGroupWithHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        Surface(
            Modifier.fillMaxWidth(1.0f),
            color = AppColors.surface,
            content = headerContentLambda,
        )
    }

    /**
     * Item that draws nothing.
     */
    @JvmField
    val emptySecondaryGroupLambda: @Composable LazyItemScope.() -> Unit = {}
}
