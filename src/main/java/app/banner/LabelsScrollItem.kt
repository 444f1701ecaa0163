/*
 * A lazy-list item that shows the footer's labels in one horizontal StylesRow. Its scroll position
 * is read from scrollStates.positions under "SCROLL_KEY_LABELS", and ScrollPosition.Zero is used
 * when that key has no entry. Selections go to onClick, and hoveredIndex is passed as enabled.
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
import app.viewmodels.HomeViewModel.FooterData
import app.viewmodels.HomeViewModel.HomeScrollState.FooterScrollState
import app.adaptive.ScrollPosition
import app.lifecycle.AppColors

class LabelsScrollItem(
    private val content: FooterData,
    private val scrollStates: FooterScrollState,
    private val onClick: (ScreenEvent) -> Unit,
    private val hoveredIndex: Boolean
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {

        // The content is 48dp tall with the vertical padding added outside it, and showDivider is
        // left at StylesRow's default.
        StylesRow(
            modifier = Modifier
                .background(AppColors.background)
                .padding(vertical = LocalAppDimens.current.contentPadding)
                .height(48.dp)
                .fillMaxWidth(),
            itemsList = content.labels,
            scrollKey = "SCROLL_KEY_LABELS",
            listState = scrollStates.positions["SCROLL_KEY_LABELS"] ?: ScrollPosition.Zero,
            onSelect = onClick,
            enabled = hoveredIndex,
        )
    }
}
