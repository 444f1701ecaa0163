package app.util

/** Offset of an item from its position within groups of [count] items. */
class ArrangementOffset(
    val count: Int,
    val spacing: Int,
    val lastSpacing: Int
) : z.p_2 {
    override fun a(
        totalSize: Int,
        size: Int,
        start: Int,
        end: Int,
        index: Int
    ): Int {
        // A count of zero or less puts every index in slot 0, so the offset is 0. A count of 1
        // also always gives 0.
        val slot = if (count > 0) index % count else 0
        // With totalSize 100, size 20 and spacing 10, a middle slot is offset (100 - 20 - 10) / 2
        // = 35.
        return when (slot) {
            0 -> 0
            (count - 1) -> totalSize - size - lastSpacing
            else -> (totalSize - size - spacing) / 2
        }
    }
}
