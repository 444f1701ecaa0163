/*
 * Draws a list row with an itemGap spacer above and a sectionGap spacer below a full-width
 * ExpandableNotice that has both a subtitle and a title. A click sends
 * HomeEvent.OnAllBestsellerGamesClicked through onBetClick.
 */
package app.ui.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import app.banner.ExpandableNotice
import app.events.HomeEvent
import app.events.ScreenEvent
import compose.LocalAppDimens
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class HomeDualButtonItem(
    private val onBetClick: (ScreenEvent) -> Unit,
    private val showFullEventList: Boolean
) {

    @Composable
    operator fun invoke(p1: LazyItemScope) {
        val base = Modifier
        // The composition local is held once and read for both spacers, and each read takes the
        // current dimensions.
        val localDimens = LocalAppDimens
        Spacer(base.height(localDimens.current.itemGap))
        val modifier = base.fillMaxWidth()
        val subtitle = stringResource(2131886399)
        val title = stringResource(2131886391)
        // Keyed on onBetClick, so the click lambda is rebuilt only for a new handler.
        val onIntentClick = remember(onBetClick) { { onBetClick(HomeEvent.OnAllBestsellerGamesClicked) } }
        ExpandableNotice(modifier, subtitle, title, onIntentClick, showFullEventList)
        Spacer(base.height(localDimens.current.sectionGap))
    }
}
