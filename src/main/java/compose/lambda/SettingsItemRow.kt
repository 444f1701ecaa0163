/*
 * Item content for a lazy list of settings rows. For each index it draws SettingsItem for
 * items[index], then an m2_2.b call given the dims' dividerThickness and AppColors.divider. It
 * checks only the scope and index slots itself.
 */
package compose.lambda

import Q.m2_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.lifecycle.AppColors
import app.events.ScreenEvent
import com.belmenix.app.entities.domain.SettingsItemData
import compose.AppDimens
import compose.LocalAppDimens
import kotlin.jvm.internal.Lambda

class SettingsItemRow(
    val items: List<SettingsItemData>,
    val currency: String,
    val onclick: () -> Unit,
    val onAction: (ScreenEvent) -> Unit
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(
        `object`: Any?,
        object1: Any?,
        object2: Any?,
        object3: Any?
    ): Any? {
        val itemScope = `object`
        val index = (object1 as Number).toInt()
        val composer = object2 as Composer
        val changed = (object3 as Number).toInt()
        // Scope and index are compared only when the caller left their bits at zero. A changed
        // scope adds 4 and a changed index adds 32, and either one fails the 0x93 == 146 test, so
        // the row is redrawn.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within items, or this lookup throws.
            val data = items[index]
            composer.startReplaceGroup(1888583961)
            val modifier = Modifier
            // 24576 sets bits 13 and 14, marking SettingsItem's modifier slot so the modifier is
            // never compared there.
            SettingsItem(
                data,
                currency,
                onclick,
                onAction,
                androidx.compose.foundation.layout.f_2.c(modifier, 1.0f),
                composer,
                24576
            )
            m2_2.b(
                androidx.compose.foundation.layout.f_2.c(modifier, 1.0f),
                (composer.consume(LocalAppDimens) as AppDimens).dividerThickness,
                AppColors.divider,
                composer,
                390,
                0
            )
            composer.endReplaceGroup()
        }
        return Unit
    }
}
