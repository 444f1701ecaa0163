/*
 * A singleton composable lambda that ignores its first argument and draws ScaffoldBackground with
 * null, unless the change mask and the composer allow the group to be skipped.
 */
package compose.lambda

import androidx.compose.runtime.Composer
import app.adaptive.ScaffoldBackground

class SettingsItemPlaceholder : Function3<Any?, Any?, Any?, Any?> {
    companion object {
        @JvmField
        val INSTANCE = SettingsItemPlaceholder()
    }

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
            ScaffoldBackground(null, composer, 0)
        }

        return Unit
    }
}
