/*
 * Builds the footer row of the home list. Its state, handler and flag are fixed per instance, so
 * changed state needs a new HomeTabsItem.
 */
package app.ui.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import app.banner.FooterSection
import app.events.ScreenEvent
import app.viewmodels.HomeViewModel
import compose.LocalAppDimens
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Footer item. Besides the leading itemGap spacer and full-width modifier, it only forwards
 * footerItems, onBetClick and showFullEventList.
 */
class HomeTabsItem(
    private val uiState: HomeViewModel.HomeViewState,
    private val onBetClick: (ScreenEvent) -> Unit,
    private val showFullEventList: Boolean
) {

    @Composable
    operator fun invoke(p1: LazyItemScope) {
        val base = Modifier
        Spacer(base.height(LocalAppDimens.current.itemGap))
        val modifier = base.fillMaxWidth()
        // contentUrls is passed on as is, with no check here for null or empty.
        val footerItems = uiState.contentUrls
        FooterSection(footerItems, modifier, onBetClick, showFullEventList)
    }
}
