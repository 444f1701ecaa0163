/*
 * Draws a horizontally scrolling row of link tiles from the home view model's list. Each tile is a
 * rounded surface column with an optional sport icon above the link's name. A tap hands the item's
 * onClickEvent to onLinkClick. showFullEventList only decides whether tiles react to taps; they
 * are drawn either way. Spacing and padding all come from LocalAppDimens.
 */
package app.ui.home.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.sp
import app.events.ScreenEvent
import app.lifecycle.AppColors
import app.sporticon.EventIcon
import app.sporticon.SportIconFactory
import app.viewmodels.HomeViewModel
import compose.LocalAppDimens
import kotlinx.collections.immutable.ImmutableList

/**
 * The home screen's row of top links: one tile per link with its icon (when it has one) above its
 * name. A tap sends the link's onClickEvent to onLinkClick while showFullEventList (the screen's
 * enabled flag) is set.
 */
@Composable
fun TopLinks(
    topLinks: ImmutableList<HomeViewModel.ToplinkItem>,
    onLinkClick: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
    showFullEventList: Boolean = true,
) {
    val dimens = LocalAppDimens.current
    // contentPadding insets the first and last tiles by edgePadding at rest, while scrolled tiles
    // still pass under that padding.
    LazyRow(
        modifier = modifier.background(AppColors.background),
        contentPadding = PaddingValues(horizontal = dimens.edgePadding),
        horizontalArrangement = Arrangement.spacedBy(dimens.itemSpacing),
    ) {
        // The key puts the index before the name, so two links with the same name still get
        // distinct keys ("0_Live", "1_Live"). Because the index is part of the key, an item that
        // moves to another position counts as a new item.
        itemsIndexed(topLinks, key = { index, item -> "${index}_${item.name}" }) { _, item ->
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(dimens.small))
                    .background(AppColors.surface)
                    .clickable(enabled = showFullEventList) { onLinkClick(item.onClickEvent) }
                    .padding(horizontal = dimens.spacingM, vertical = dimens.spacingS),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The icon appears only when iconName is non-null, and it is looked up by that
                // name through SportIconFactory.fromIconName.
                item.iconName?.let { iconName ->
                    EventIcon(size = 20.sp, icon = SportIconFactory.fromIconName(iconName))
                }
                Text(text = item.name, style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}
