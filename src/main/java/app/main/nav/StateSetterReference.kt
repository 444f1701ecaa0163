/*
 * Function object that stores each ToolbarOverrideData it receives into the manager's
 * overrideState, replacing the previous value.
 */
package app.main.nav

import app.toolbar.ToolbarStateManager
import app.toolbar.ToolbarStateManager.ToolbarOverrideData

class StateSetterReference(private val receiver: ToolbarStateManager): (ToolbarOverrideData) -> Unit
{
    override fun invoke(p1: ToolbarOverrideData) {
        receiver.overrideState.value = p1
    }
}
