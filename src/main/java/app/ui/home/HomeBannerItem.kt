package app.ui.home

import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.Modifier
import app.banner.HotBetsUi
import app.events.ScreenEvent
import app.viewmodels.HomeViewModel
import compose.AppDimens
import compose.LocalAppDimens
import layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class HomeBannerItem(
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
            val hotBets = state.hotBets
            // Hot bets accept input only when the item is enabled and no load is running. Either
            // condition alone disables them.
            val hotBetsEnabled = enabled && !state.isLoading
            HotBetsUi(hotBets, modifier, onClick, hotBetsEnabled, p2, 48, 0)
        }
    }
}
