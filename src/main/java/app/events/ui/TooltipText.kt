package app.events.ui

import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import compose.AppDimens
import compose.LocalAppDimens

/**
 * Tooltip body: the given text at size 14, with spacingSmall passed to e_2.e.
 */
class TooltipText(
    @JvmField val text: String,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // This lambda has no scope parameter, so it tests the 3 mask against 2 instead of the 0x11
        // mask against 16.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fontSize = 14.sp
            val modifier =
                androidx.compose.foundation.layout.e_2.e(
                    Modifier,
                    (composer.consume(LocalAppDimens) as AppDimens).spacingSmall,
                )
            Text(text, modifier, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131060)
        }
    }
}
