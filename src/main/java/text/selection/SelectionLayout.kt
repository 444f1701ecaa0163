/*
 * Describes the text geometry a selection needs: line bounds, boxes and ranges per offset,
 * select-all over the whole text, and handle positions. Size, line range and handle position come
 * back as Long values.
 */
package text.selection

import geometry.BoundingBox
import layout.LayoutState
import textlayout.StyledText

internal interface SelectionLayout {
    fun text(): StyledText

    fun appendTo(builder: SelectionLayoutBuilder)

    fun lastOffset(): Int

    fun getLineLeft(offset: Int): Float

    fun getBoundingBox(offset: Int): BoundingBox

    fun size(): Long

    fun getLineRight(offset: Int): Float

    fun selectAll(): Selection?

    fun layoutState(): LayoutState?

    fun getLineRange(offset: Int): Long

    fun getLineTop(offset: Int): Float

    fun handlePosition(selection: Selection, isStartHandle: Boolean): Long
}
