/*
 * Draws one lazy-list row: a sectionGap spacer, then a full-width ExpandableNotice with a
 * localized title, and a click sends HomeEvent.OnAllLiveGamesClicked through onBetClick. The
 * LazyItemScope argument is not read.
 */
package app.ui.home

import app.events.HomeEvent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import app.banner.ExpandableNotice
import app.events.ScreenEvent
import compose.LocalAppDimens
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class HomeActionButtonItem(
    private val onBetClick: (ScreenEvent) -> Unit,
    private val showFullEventList: Boolean
) {

    @Composable
    operator fun invoke(p1: LazyItemScope) {
        val base = Modifier
        Spacer(base.height(LocalAppDimens.current.sectionGap))
        val modifier = base.fillMaxWidth()
        val title = stringResource(2131886393)
        // The IntentAction survives recompositions and is rebuilt only when onBetClick is a new
        // instance.
        val onIntentClick = remember(onBetClick) { { onBetClick(HomeEvent.OnAllLiveGamesClicked) } }
        // null fills the subtitle slot, which HomeDualButtonItem fills with a string, and
        // showFullEventList is passed through unchanged.
        ExpandableNotice(modifier, null, title, onIntentClick, showFullEventList)
    }
}
