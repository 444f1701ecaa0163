/*
 * Registers two selection modifiers on a SelectionScope. Mode 2 is enabled when the container has
 * a selection and is handled by SelectionStateCallback. Mode 4 is enabled unless everything is
 * already selected and is handled by a SelectionFlagHandler.
 */
package text.selection

import compose.platform.SelectionFlagHandler
import menu.SelectionScope
import menu.SelectionState
import textui.SelectionMode

internal class SelectionUpdater(
    private val selectionState: SelectionState,
    private val selectionContainer: SelectionContainerState,
) : Function1<SelectionScope, Unit> {
    override fun invoke(scope: SelectionScope) {
        listOf(
            scope.selectionModifier(
                SelectionMode(2),
                selectionContainer.hasSelection(),
                SelectionStateCallback(selectionState, selectionContainer),
            ),
            scope.selectionModifier(
                SelectionMode(4),
                !selectionContainer.isFullySelected(),
                SelectionFlagHandler(2, selectionState, selectionContainer),
            ),
        )
    }
}
