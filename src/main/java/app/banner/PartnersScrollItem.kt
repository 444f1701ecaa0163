/*
 * A lazy-list item that shows one partner group's logos, under the group title, in a horizontal
 * StylesRow. The scroll position for each group is stored under a key built from the item's index,
 * and ScrollPosition.Zero is used when that key has no entry. Selections go to onClick, and
 * hoveredIndex is passed as enabled.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.LocalAppDimens
import app.events.ScreenEvent
import app.viewmodels.HomeViewModel.FooterPartners
import app.viewmodels.HomeViewModel.HomeScrollState.FooterScrollState
import app.adaptive.ScrollPosition
import app.lifecycle.AppColors

class PartnersScrollItem(
    private val index: Int,
    private val partners: FooterPartners,
    private val scrollStates: FooterScrollState,
    private val onClick: (ScreenEvent) -> Unit,
    private val hoveredIndex: Boolean
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {

        // With the index in the key, each partner row has its own position; for example index 2
        // gives "SCROLL_KEY_PARTNERS_2".
        val scrollKey = "SCROLL_KEY_PARTNERS_$index"
        // The content is 80dp tall, with the vertical padding added outside it.
        StylesRow(
            modifier = Modifier
                .background(AppColors.background)
                .padding(vertical = LocalAppDimens.current.contentPadding)
                .height(80.dp)
                .fillMaxWidth(),
            title = partners.title,
            itemsList = partners.logos,
            scrollKey = scrollKey,
            listState = scrollStates.positions[scrollKey] ?: ScrollPosition.Zero,
            onSelect = onClick,
            enabled = hoveredIndex,
        )
    }
}
