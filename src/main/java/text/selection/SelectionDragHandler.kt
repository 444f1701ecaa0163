/*
 * Single (Any?) -> Any? handler whose kind decides the behavior and how first and second are cast.
 * Kind 0 converts a size to dp using the Density in first and stores it into the MutableState in
 * second. Any other kind indexes the List in second.
 */
package text.selection

import items.ItemSource
import runtime.MutableState
import app.units.Density
import units.IntOffset
import units.PackedSize
import util.packFloats

internal class SelectionDragHandler(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val size = value as PackedSize
                val width = size.width
                val density = first as Density
                // Both dimensions go through density.toDp and are packed as two floats; for
                // example, a width of 300 px at density 2 becomes 150 dp.
                val packed = packFloats(density.toDp(width), density.toDp(size.height))
                (second as MutableState<IntOffset>).value = IntOffset(packed)
                return Unit
            }
            else -> {
                // looks up the item and checks the source; the result is always null
                val index = (value as Number).toInt()
                (second as List<*>)[index]
                (first as ItemSource).javaClass
                return null
            }
        }
    }
}
