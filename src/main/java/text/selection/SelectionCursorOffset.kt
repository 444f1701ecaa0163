/*
 * Gives the cursor position during a handle drag as a function returning Offset. It reads the
 * packed drag position and the active edge, then passes the start or end anchor to
 * calculateCursorOffset. With no selection or no active edge, it returns an unspecified offset.
 */
package text.selection

import geometry.Offset
import runtime.MutableState
import textui.SelectionEdge
import units.IntOffset

internal class SelectionCursorOffset(
    private val container: SelectionContainerState,
    private val dragPosition: MutableState<IntOffset>,
) : () -> Offset {

    override fun invoke(): Offset {
        val position = dragPosition.value.packedValue
        val info = container.currentSelection()
        // 9205357640488583168L packs two NaN coordinates, i.e. an unspecified offset
        val packed = if (info == null) {
            9205357640488583168L
        } else {
            when (container.activeEdge()) {
                null -> 9205357640488583168L
                SelectionEdge.START -> calculateCursorOffset(container, position, info.start)
                SelectionEdge.END -> calculateCursorOffset(container, position, info.end)
                // These containers only have start and end handles, so a CURSOR edge is an error.
                SelectionEdge.CURSOR -> throw IllegalStateException("SelectionContainer does not support cursor")
            }
        }
        return Offset(packed)
    }
}
