package app.ui.home

import actions.IntentAction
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
 * Notice item with a title only and no state. It is spaced by sectionGap rather than itemGap.
 */
class HomeActionButtonItem(
    private val onClick: (ScreenEvent) -> Unit,
    private val enabled: Boolean
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val base = Modifier
            Spacer(p2, f_2.d(base, (p2.consume(LocalAppDimens) as AppDimens).sectionGap))
            val modifier = f_2.c(base, 1.0f)
            val title = stringResource(2131886393, p2)
            p2.startReplaceGroup(5004770)
            val clickChanged = p2.changedInstance(onClick)
            var action = p2.rememberedValue()
            // The IntentAction survives recompositions and is rebuilt only when onClick is a new
            // instance.
            if (clickChanged || action === Composer.Companion.Empty) {
                action = IntentAction(onClick, 5)
                p2.updateRememberedValue(action)
            }
            val onIntentClick = action as () -> Unit
            p2.endReplaceGroup()
            ExpandableNotice(modifier, null, title, onIntentClick, enabled, p2, 6, 2)
        }
    }
}
