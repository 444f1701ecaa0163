/*
 * Builds lambdas and composable slots that settings widgets can hold and call later. The class
 * keeps no state of its own. Each returned lambda works from the arguments captured when it was
 * created. The filter supplier, for example, rereads the captured State on every call, so it
 * always filters by the field's current text.
 */
package app.ui.debug

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue
import app.models.DebugInfoProvider.AdIdsHolder
import app.util.Tracker

// SettingsEventHandler - compose lambda pentru gestionarea evenimentelor
class SettingsEventHandler {
    // Metode utilitare pentru gestionarea evenimentelor
    fun createActionListener(onToggle: (Tracker, Boolean) -> Unit) = { checked: Boolean ->
        onToggle(Tracker.ADJUST_ANALYTICS, checked)
    }

    /**
     * Intended as a keyboard action, such as an IME Next action, so that submitting one field
     * moves focus to the next focusable element.
     */
    fun createNextFocusAction(focusManager: FocusManager): KeyboardActionScope.() -> Unit = {
        focusManager.moveFocus(FocusDirection.Next)
    }

    fun createFilterSupplier(
        stringList: List<String>,
        filter: State<TextFieldValue>
    ): () -> List<String> = {
        stringList
            .filter {
                // Case-sensitive substring match on the current text. For example, the text "Pro"
                // keeps "Prod" but drops "prod".
                it.contains(filter.value.text, ignoreCase = false)
            }
            .toList()
    }

    /**
     * Returns a composable lambda instead of drawing, so the caller decides where the text
     * appears.
     */
    @Composable
    fun createFcmTokenText(adIdsHolder: AdIdsHolder) = @Composable {
        // Shows the holder's gaid, or NOT AVAILABLE when it is null.
        Text(adIdsHolder.gaid ?: "NOT AVAILABLE", style = MaterialTheme.typography.bodyMedium)
    }

    @Composable
    fun createHuaweiTokenText(adIdsHolder: AdIdsHolder) = @Composable {
        // Shows the holder's oaid, or NOT AVAILABLE when it is null.
        Text(adIdsHolder.oaid ?: "NOT AVAILABLE", style = MaterialTheme.typography.bodyMedium)
    }
}
