/*
 * Holds one selectable's offsets and text layout, and derives anchors and crossed state from them.
 */
package text.selection

import textlayout.TextLayout

internal class SelectionInfo(
    val id: Long,
    val startSlot: Int,
    val startOffset: Int,
    val endOffset: Int,
    val prevOffset: Int,
    val textLayout: TextLayout,
) {
    override fun toString() =
        "SelectionInfo(id=$id, range=($startOffset-${
            textLayout.directionAt(startOffset)
        },$endOffset-${textLayout.directionAt(endOffset)}), prevOffset=$prevOffset)"

    /**
     * Compares only the offsets: start 5 and end 2 give CROSSED, and equal offsets give COLLAPSED.
     */
    fun crossedState() = when {
        startOffset < endOffset -> CrossedState.NOT_CROSSED
        startOffset > endOffset -> CrossedState.CROSSED
        else -> CrossedState.COLLAPSED
    }

    /**
     * The direction is read from the layout at that offset.
     */
    fun anchorAt(offset: Int) = Selection.AnchorInfo(
        textLayout.directionAt(offset),
        offset,
        id,
    )
}
