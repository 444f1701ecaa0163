/*
 * A callback that flips a boolean visibility state and then sets d on flags to true.
 */
package app.screen

import androidx.compose.runtime.MutableState
import f1.n_2

internal class ToggleVisibilityAction(
    private val visibleState: MutableState<Boolean>,
    private val flags: n_2
) : () -> Unit {
    override fun invoke() {
        val isHelperVisible: MutableState<Boolean> = visibleState
        isHelperVisible.value = !isHelperVisible.value // Toggle the state
        // Runs on every call, whichever way the visibility flipped.
        flags.d = true
    }
}
