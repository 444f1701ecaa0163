/*
 * Draws one hero banner item: an optional pill badge at the start, a translucent rounded
 * background beside it, and a column holding a one-line title and the item's bet boxes. Placement
 * comes from the constraint objects in this package. The spacer copies the badge's bounds so the
 * background can begin where the badge ends, and the column also starts at the badge's end.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.lifecycle.AppColors
import app.viewmodels.HomeViewModel
import compose.LocalAppDimens
import compose.ThemeFonts
import kotlinx.collections.immutable.toImmutableList

@Composable
fun BannerContent(
    item: HomeViewModel.HeroBannerElementData,
    expanded: Boolean,
    onAction: (Any) -> Unit,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(modifier = modifier) {
        // The background's start depends on badgeSpacer and the column's start on badge, so these
        // references tie the siblings together.
        val (badge, badgeSpacer, background, content) = createRefs()

        Box(
            modifier = Modifier
                .constrainAs(background, BannerTitleConstraints(item, badgeSpacer))
                .background(AppColors.surface.copy(alpha = 0.7f), RoundedCornerShape(4))
        )

        // Copied to a local so the null check below smart-casts it to a non-null String for Text.
        val badgeText = item.badgeText
        // This test must match the one in BannerTitleConstraints, which decides whether the
        // background starts at the spacer's end.
        if (item.showBadge && badgeText != null) {
            // Occupies the badge's bounds so the background can start at its end
            Spacer(modifier = Modifier.constrainAs(badgeSpacer, BannerSubtitleConstraints(badge)))
            // RoundedCornerShape(100) is a 100 percent corner radius, so the badge is a pill; its
            // background and border share that shape.
            Text(
                text = badgeText,
                modifier = Modifier
                    .constrainAs(badge, BannerCenterConstraints)
                    .background(AppColors.surface, RoundedCornerShape(100))
                    .border(1.dp, AppColors.border, RoundedCornerShape(100))
                    .padding(
                        horizontal = LocalAppDimens.current.extraLarge,
                        vertical = LocalAppDimens.current.medium
                    ),
                color = AppColors.onSurface,
                fontFamily = ThemeFonts.Badge,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge
            )
        }

        Column(modifier = Modifier.constrainAs(content, BannerFooterConstraints(badge))) {
            val title = item.header
            val subtitle = item.body1
            // Null parts become empty strings, so title "Live" with no body gives "Live ", and
            // both null give a single space, which is blank and skips the Text.
            val combined = "${title ?: ""} ${subtitle ?: ""}"
            if (combined.isNotBlank()) {
                Text(
                    text = combined,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = LocalAppDimens.current.small)
                        .padding(horizontal = LocalAppDimens.current.large),
                    color = AppColors.onSurface,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall
                )
            }

            // Top padding drops to zero when the text line is shown, so the boxes sit directly
            // below it; the boxes are enabled only while the banner is expanded.
            if (item.bets.isNotEmpty()) {
                val dimens = LocalAppDimens.current
                renderOddBoxes(
                    list = item.bets.toImmutableList(),
                    modifier = Modifier.padding(
                        start = dimens.small,
                        top = if (combined.isNotBlank()) 0.dp else dimens.small,
                        end = dimens.small,
                        bottom = dimens.small
                    ),
                    onClick = onAction,
                    enabled = expanded
                )
            }
        }
    }
}
