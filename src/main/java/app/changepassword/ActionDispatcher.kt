/*
 * Runs one of two actions chosen by kind, casting the stored target and the call's parameter to
 * whatever type that action needs.
 */
package app.changepassword

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.live.updates.LiveCategoryListener
import app.livecategory.state.LiveCategoryChange

class ActionDispatcher(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {

    override operator fun invoke(param: Any?) {
        when (kind) {
            // Kind 0 ignores param; any other kind needs param to be a CategoryChangeListener and
            // target a LiveCategoryChange, otherwise the cast throws.
            0 -> (target as FocusManager).moveFocus(
                FocusDirection.Down
            )

            else -> {
                (param as LiveCategoryListener.CategoryChangeListener).onCategoryChanged2(
                    target as LiveCategoryChange
                )
            }
        }
    }
}
