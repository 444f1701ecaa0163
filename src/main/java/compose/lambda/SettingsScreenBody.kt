/*
 * A content lambda for the settings screen that passes the state's items, copied into an immutable
 * list, along with its currency and onAction to SettingsScreenContent, unless the group can be
 * skipped.
 */
package compose.lambda

import androidx.compose.runtime.Composer
import app.events.ScreenEvent
import app.viewmodels.SettingsViewModel
import kotlinx.collections.immutable.toImmutableList

class SettingsScreenBody(
    val state: SettingsViewModel.SettingsScreenState,
    val onAction: (ScreenEvent) -> Unit
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        object1: Any?,
        object2: Any?,
        object3: Any?
    ): Any? {
        val composer = object2 as Composer
        val changed = (object3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillModifier = androidx.compose.foundation.layout.f_2.c
            val state = this.state
            // 3072 sets bits 10 and 11, marking SettingsScreenContent's modifier slot so it can
            // skip without comparing the modifier.
            SettingsScreenContent(
                state.items.toImmutableList(),
                state.currency,
                onAction,
                fillModifier,
                composer,
                3072
            )
        }
        return Unit
    }
}
