package app.ui.home

import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.Modifier
import app.banner.FooterSection
import app.events.ScreenEvent
import app.viewmodels.HomeViewModel
import compose.AppDimens
import compose.LocalAppDimens
import layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * Footer item. Besides the leading itemGap spacer and full-width modifier, it only forwards
 * footerItems, onClick and enabled.
 */
class HomeTabsItem(
    private val state: HomeViewModel.HomeViewState,
    private val onClick: (ScreenEvent) -> Unit,
    private val enabled: Boolean
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val base = Modifier
            Spacer(p2, f_2.d(base, (p2.consume(LocalAppDimens) as AppDimens).itemGap))
            val modifier = f_2.c(base, 1.0f)
            val footerItems = state.footerItems
            // FooterSection takes a different argument order from the other calls here: the
            // numeric flag first and the composer third.
            FooterSection(6, footerItems, p2, modifier, onClick, enabled)
        }
    }
}
