package app.ui.home

import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.Modifier
import app.banner.ExpandableNotice
import app.events.ScreenEvent
import compose.AppDimens
import compose.LocalAppDimens
import layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer

/**
 * Notice item with title and subtitle, framed by an itemGap spacer above and a sectionGap spacer
 * below.
 */
class HomeDualButtonItem(
    private val onClick: (ScreenEvent) -> Unit,
    private val enabled: Boolean
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val base = Modifier
            // The local is read twice, before and after the notice, so both spacers take their
            // sizes from the same dimens provider.
            val localDimens = LocalAppDimens
            Spacer(p2, f_2.d(base, (p2.consume(localDimens) as AppDimens).itemGap))
            val modifier = f_2.c(base, 1.0f)
            val subtitle = stringResource(2131886399, p2)
            val title = stringResource(2131886391, p2)
            p2.startReplaceGroup(5004770)
            val clickChanged = p2.changedInstance(onClick)
            var action = p2.rememberedValue()
            if (clickChanged || action === Composer.Companion.Empty) {
                action = HomeNoticeAction(0, onClick)
                p2.updateRememberedValue(action)
            }
            val onIntentClick = action as () -> Unit
            p2.endReplaceGroup()
            ExpandableNotice(modifier, subtitle, title, onIntentClick, enabled, p2, 6, 0)
            // The trailing sectionGap separates this notice from the next list item. Removing it
            // would leave only the next item's itemGap.
            Spacer(p2, f_2.d(base, (p2.consume(localDimens) as AppDimens).sectionGap))
        }
    }
}
