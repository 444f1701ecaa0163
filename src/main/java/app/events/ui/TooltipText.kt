package app.events.ui

import A9.h0_2
import Q.x6_2
import androidx.compose.ui.Modifier
import compose.AppDimens
import compose.ThemeSection

/**
 * Tooltip body: the given text at size 14, with spacingSmall passed to e_2.e.
 */
class TooltipText(
    @JvmField val text: String,
) : (T.j, Int) -> Unit {
    override fun invoke(
        composer: T.j,
        changed: Int,
    ) {
        // This lambda has no scope parameter, so it tests the 3 mask against 2 instead of the 0x11
        // mask against 16.
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            val fontSize = h0_2.g(14)
            val modifier =
                androidx.compose.foundation.layout.e_2.e(
                    Modifier,
                    (composer.r(ThemeSection.dimens) as AppDimens).spacingSmall,
                )
            x6_2.b(text, modifier, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131060)
        }
    }
}
