/*
 * Turns an untyped input into a settings event chosen by kind. Kind 0 casts the input to InfoEvent
 * and wraps it in Restart. Any other kind casts it to UiError.Generic and forwards its actionEvent
 * only when non-null. An input of another type, or null, makes the cast throw.
 */
package app.ui.debug

import app.ui.error.UiError
import app.viewmodels.DebugSettingsViewModel

class ErrorEventMapper(
    private val kind: Int,
    private val callback: (Any) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(context: Any?) {
        when (kind) {
            0 -> {
                val it = context as DebugSettingsViewModel.InfoEvent
                callback.invoke(DebugSettingsViewModel.SettingsEvent.Restart(it))
            }
            else -> {
                val it = context as UiError.Generic
                val e = it.actionEvent
                if (e != null) callback.invoke(e)
            }
        }
    }

}
