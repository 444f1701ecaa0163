/*
 * Switch callback that writes the new checked value into the wrapped MutableState.
 */
package app.ui.debug

import androidx.compose.runtime.MutableState

internal class SettingsLambda(
    val it: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        it.value = checked
    }
}
