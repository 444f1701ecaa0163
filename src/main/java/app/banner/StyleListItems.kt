package app.banner

import androidx.compose.foundation.lazy.LazyListScope
import app.events.ScreenEvent
import app.viewmodels.HomeViewModel
import kotlinx.collections.immutable.ImmutableList

/**
 * Cells of a footer image row: a leading spacer, the optional upper-cased title, one image button
 * per entry (tapping one follows its link when [enabled]), and a trailing spacer. StylesRow counts
 * on exactly this number of cells (size + 2, plus one with a title) to hide its right arrow.
 */
fun LazyListScope.styleListItems(
    title: String?,
    itemsList: ImmutableList<HomeViewModel.FooterImage>,
    enabled: Boolean,
    onSelect: (ScreenEvent) -> Unit,
) {
    item(content = TrustScreenLambdas.itemSpacerLambda)
    if (title != null) {
        item { SectionHeaderItem(title) }
    }
    items(itemsList.size) { index ->
        HeroBannerSlideItem(itemsList, index, enabled, onSelect)
    }
    item(content = TrustScreenLambdas.lastItemSpacerLambda)
}
