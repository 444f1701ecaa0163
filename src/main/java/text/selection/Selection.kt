/*
 * Immutable snapshot of a text selection: two anchors, each holding a direction, an offset and the
 * owning selectable's id, plus whether the handles crossed.
 */
package text.selection

import style.Direction

internal data class Selection(
    val start: AnchorInfo,
    val end: AnchorInfo,
    val handlesCrossed: Boolean,
) {
    data class AnchorInfo(
        val direction: Direction,
        val offset: Int,
        val selectableId: Long,
    )

    override fun toString(): String {
        return "Selection(start=$start, end=$end, handlesCrossed=$handlesCrossed)"
    }
}
